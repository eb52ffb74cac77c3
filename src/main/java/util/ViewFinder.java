// androidx.viewbinding.ViewBindings.findChildViewById; hands on to util.ViewLookup.
package util;

import android.view.View;

public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Searches only the descendants of rootView, so a root that carries the id itself gives null.
     */
    public static View findChildViewById(View rootView, int id) {
        return ViewLookup.findChildViewById(rootView, id);
    }
}
