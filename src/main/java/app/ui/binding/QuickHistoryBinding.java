/*
 * Binds the fragment_quick_history layout, whose back button, empty-state text, progress bar and
 * list are exposed as non-null fields once bind succeeds. inflate creates the tree and defers to
 * bind, which looks up the four children in order and throws a NullPointerException naming the
 * first missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.norbevia.mxjpad.R;
import util.ViewLookup;

public final class QuickHistoryBinding {
    public final LinearLayout rootView;

    public final TextView btnBack;

    /**
     * Typed as TextView: bind casts the empty_view found in this layout to TextView, so a
     * different view type there fails with ClassCastException.
     */
    public final TextView emptyView;

    public final ProgressBar loadingBar;

    public final RecyclerView recycler;

    public QuickHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
            @NonNull TextView emptyView, @NonNull ProgressBar loadingBar,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.emptyView = emptyView;
        this.loadingBar = loadingBar;
        this.recycler = recycler;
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
    public static QuickHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuickHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the layout root; attaching happens below
        // only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_quick_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuickHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks to the error path with id still holding that ID; with
        // loading_bar and recycler both missing, loading_bar is reported.
        missingId: {
            id = R.id.btn_back;
            TextView btnBack = (TextView) ViewLookup.findChildView(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.empty_view;
            TextView emptyView = (TextView) ViewLookup.findChildView(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.loading_bar;
            ProgressBar loadingBar = (ProgressBar) ViewLookup.findChildView(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewLookup.findChildView(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The cast of rootView runs only after all four lookups succeed.
            return new QuickHistoryBinding((LinearLayout) rootView, btnBack, emptyView, loadingBar,
                    recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
