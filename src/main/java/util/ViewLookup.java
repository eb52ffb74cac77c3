// androidx.viewbinding.ViewBindings.findChildViewById (the viewbinding library is not on the class path, so the lookup is done here).
package util;

import android.view.View;
import android.view.ViewGroup;

public final class ViewLookup {
    private ViewLookup() {
    }

    /** Finds the view with this id among the descendants of rootView (rootView itself is not matched). */
    public static View findChildViewById(View rootView, int id) {
        // A leaf view has no descendants, so it can never hold a match. The root's own id is not
        // checked.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0, n = group.getChildCount(); i < n; i++) {
            // findViewById also checks the child itself. The first child subtree, in index order,
            // that holds the id wins.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Same lookup under another name.
     */
    public static View findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
