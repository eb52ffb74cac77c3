// androidx.viewbinding.ViewBindings.findChildViewById; hands on to util.ViewLookup.
package views;

import android.view.View;

public final class ViewLookup {
    private ViewLookup() {
    }

    /**
     * Both methods give the same result: the match in the earliest child's subtree, taken in child
     * order, and never rootView itself.
     */
    public static View findChildViewById(View rootView, int id) {
        return util.ViewLookup.findChildViewById(rootView, id);
    }

    public static View findChildView(View rootView, int id) {
        return util.ViewLookup.findChildViewById(rootView, id);
    }
}
