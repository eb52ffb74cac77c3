/*
 * Binds the fragment_service layout into one object holding its action buttons, search and stats
 * areas, list, and the loading, empty and error state views. inflate builds the view tree and
 * hands its root to bind, which looks up twelve children in a fixed order and stops at the first
 * one that is absent. The result is either a holder in which every field is non-null or a
 * NullPointerException naming the missing resource, never a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.norbevia.mxjpad.R;
import cn.norbevia.mxjpad.widget.EmptyStateView;
import cn.norbevia.mxjpad.widget.LoadingView;
import util.ViewLookup;

public final class FragmentServiceListBinding {
    public final LinearLayout rootView;

    public final TextView btnAdd;

    public final TextView btnConfig;

    public final TextView btnRetry;

    public final EmptyStateView emptyView;

    public final TextView errorMsg;

    public final LinearLayout errorView;

    public final LoadingView loadingView;

    public final RecyclerView recycler;

    public final LinearLayout searchContainer;

    public final EditText searchInput;

    public final LinearLayout statsContainer;

    public final TextView subtitleText;

    /**
     * Assigns each argument to its field unchecked; arguments must follow this parameter order,
     * which the call in bind matches.
     */
    public FragmentServiceListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
            @NonNull TextView btnConfig, @NonNull TextView btnRetry,
            @NonNull EmptyStateView emptyView, @NonNull TextView errorMsg,
            @NonNull LinearLayout errorView, @NonNull LoadingView loadingView,
            @NonNull RecyclerView recycler, @NonNull LinearLayout searchContainer,
            @NonNull EditText searchInput, @NonNull LinearLayout statsContainer,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnConfig = btnConfig;
        this.btnRetry = btnRetry;
        this.emptyView = emptyView;
        this.errorMsg = errorMsg;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.recycler = recycler;
        this.searchContainer = searchContainer;
        this.searchInput = searchInput;
        this.statsContainer = statsContainer;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        // Returns the same LinearLayout as getRoot, typed only as View.
        return getRoot();
    }

    @NonNull
    public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build the root's layout params from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's root rather than
        // the parent; attaching, when asked, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceListBinding bind(@NonNull View rootView) {
        int id;
        // Each check below breaks out of this block on a null result, leaving id at the ID that
        // failed; because checks run in this order, when both btn_retry and recycler are missing
        // the message names btn_retry.
        missingId: {
            id = R.id.btn_add;
            TextView btnAdd = (TextView) ViewLookup.findChildView(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_config;
            TextView btnConfig = (TextView) ViewLookup.findChildView(rootView, id);
            if (btnConfig == null) {
                break missingId;
            }

            id = R.id.btn_retry;
            TextView btnRetry = (TextView) ViewLookup.findChildView(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.empty_view;
            // The custom EmptyStateView and LoadingView are cast like any platform view; a view
            // with this ID but another type throws ClassCastException at the cast, before the null
            // check.
            EmptyStateView emptyView = (EmptyStateView) ViewLookup.findChildView(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.error_msg;
            TextView errorMsg = (TextView) ViewLookup.findChildView(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }

            id = R.id.error_view;
            LinearLayout errorView = (LinearLayout) ViewLookup.findChildView(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = (LoadingView) ViewLookup.findChildView(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewLookup.findChildView(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.search_container;
            LinearLayout searchContainer = (LinearLayout) ViewLookup.findChildView(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.search_input;
            EditText searchInput = (EditText) ViewLookup.findChildView(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.stats_container;
            LinearLayout statsContainer = (LinearLayout) ViewLookup.findChildView(rootView, id);
            if (statsContainer == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewLookup.findChildView(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the root cast requires the layout's
            // top-level view to be a LinearLayout.
            return new FragmentServiceListBinding((LinearLayout) rootView, btnAdd, btnConfig, btnRetry,
                    emptyView, errorMsg, errorView, loadingView, recycler, searchContainer, searchInput,
                    statsContainer, subtitleText);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
