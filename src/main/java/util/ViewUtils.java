// androidx.viewbinding.ViewBindings.findChildViewById; hands on to util.ViewLookup.
package util;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Same descendant-only search as util.ViewLookup; a rootView that is not a ViewGroup gives
     * null.
     */
    public static View findChildById(View rootView, int id) {
        return ViewLookup.findChildViewById(rootView, id);
    }
}
