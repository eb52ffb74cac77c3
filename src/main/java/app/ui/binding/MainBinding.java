/*
 * Binds the activity_main layout to a holder with its content container, sidebar and tab
 * container. inflate creates the tree and passes its root to bind, which checks the three children
 * in order and throws a NullPointerException naming the first one it cannot find; the root itself
 * must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norbevia.mxjpad.R;
import util.ViewLookup;

public final class MainBinding {
    public final LinearLayout rootView;

    public final FrameLayout contentContainer;

    public final LinearLayout sidebar;

    public final LinearLayout tabContainer;

    public MainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentContainer,
            @NonNull LinearLayout sidebar, @NonNull LinearLayout tabContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.sidebar = sidebar;
        this.tabContainer = tabContainer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; when attachToParent is
        // true the next line attaches it, and parent must not be null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks here with id at that view's ID, so when sidebar is missing but
        // content_container exists, the error names sidebar.
        missingId: {
            id = R.id.content_container;
            FrameLayout contentContainer = (FrameLayout) ViewLookup.findChildView(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.sidebar;
            LinearLayout sidebar = (LinearLayout) ViewLookup.findChildView(rootView, id);
            if (sidebar == null) {
                break missingId;
            }

            id = R.id.tab_container;
            LinearLayout tabContainer = (LinearLayout) ViewLookup.findChildView(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            // All three children were found; the cast of rootView is the final requirement.
            return new MainBinding((LinearLayout) rootView, contentContainer, sidebar, tabContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
