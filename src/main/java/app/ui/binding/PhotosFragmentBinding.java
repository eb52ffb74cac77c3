/*
 * Holds typed references to every required child of the fragment_photos layout: a search field
 * with its buttons, a horizontally scrolling batch bar with a selection count and action buttons,
 * a list, and separate empty, error and loading views. inflate creates the layout without
 * attaching it, optionally adds it to a parent, and always hands the root to bind. bind resolves
 * nineteen children by ID one after another and either returns a fully populated instance or
 * throws, naming the first ID it could not resolve. Every field is final and set once in the
 * constructor, so an instance never changes which views it points at.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.norbevia.mxjpad.R;
import cn.norbevia.mxjpad.widget.EmptyStateView;
import cn.norbevia.mxjpad.widget.ErrorStateView;
import cn.norbevia.mxjpad.widget.LoadingView;
import views.ViewLookup;

public final class PhotosFragmentBinding {
    /**
     * bind looks up batchBar and batchBarScroll independently from the root, so this class does
     * not check how the two are nested in the layout.
     */
    public final LinearLayout batchBar;
    public final HorizontalScrollView batchBarScroll;
    /**
     * Every btn field except btnUnassociated is typed as TextView, so the view under each of those
     * IDs must be a TextView or subclass or the cast in bind fails.
     */
    public final TextView btnAssociate;
    public final TextView btnClear;
    public final TextView btnCompare;
    public final TextView btnDelete;
    public final TextView btnDisassociate;
    public final TextView btnReset;
    public final TextView btnSearch;
    /**
     * This one is a LinearLayout, and icUnassociated is bound as its own ImageView field rather
     * than reached through it.
     */
    public final LinearLayout btnUnassociated;
    public final TextView btnUpload;
    /**
     * emptyView, errorView and loadingView are app widget classes; bind demands all three, so a
     * layout lacking any one of them cannot be bound even if that state is never shown.
     */
    public final EmptyStateView emptyView;
    public final ErrorStateView errorView;
    public final ImageView icUnassociated;
    public final LoadingView loadingView;
    public final RecyclerView recycler;
    public final LinearLayout root;
    public final EditText searchInput;
    /**
     * selectedCountText and subtitleText are plain TextViews for callers to fill; the binding sets
     * no text itself.
     */
    public final TextView selectedCountText;
    public final TextView subtitleText;

    /**
     * Takes root first and then the nineteen children in field order; ten parameters are TextView,
     * so swapping two of them still compiles and would silently bind the wrong views, which is why
     * bind's call must match this order exactly.
     */
    public PhotosFragmentBinding(LinearLayout root, LinearLayout batchBar, HorizontalScrollView batchBarScroll, TextView btnAssociate, TextView btnClear, TextView btnCompare, TextView btnDelete, TextView btnDisassociate, TextView btnReset, TextView btnSearch, LinearLayout btnUnassociated, TextView btnUpload, EmptyStateView emptyView, ErrorStateView errorView, ImageView icUnassociated, LoadingView loadingView, RecyclerView recycler, EditText searchInput, TextView selectedCountText, TextView subtitleText) {
        this.root = root;
        this.batchBar = batchBar;
        this.batchBarScroll = batchBarScroll;
        this.btnAssociate = btnAssociate;
        this.btnClear = btnClear;
        this.btnCompare = btnCompare;
        this.btnDelete = btnDelete;
        this.btnDisassociate = btnDisassociate;
        this.btnReset = btnReset;
        this.btnSearch = btnSearch;
        this.btnUnassociated = btnUnassociated;
        this.btnUpload = btnUpload;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.icUnassociated = icUnassociated;
        this.loadingView = loadingView;
        this.recycler = recycler;
        this.searchInput = searchInput;
        this.selectedCountText = selectedCountText;
        this.subtitleText = subtitleText;
    }

    /**
     * Looks up the nineteen IDs in alphabetical order of their names, from batch_bar to
     * subtitle_text, nesting each lookup inside the previous null check. id is reassigned just
     * before each lookup, so on failure it holds the ID that returned null; for example, if
     * everything through btn_upload resolves but empty_view does not, id equals R.id.empty_view
     * and the seven lookups after it never run.
     */
    public static PhotosFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.batch_bar;
        LinearLayout batchBar = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.batch_bar);
        if (batchBar != null) {
            id = R.id.batch_bar_scroll;
            HorizontalScrollView batchBarScroll = (HorizontalScrollView) ViewLookup.findChildViewById(rootView, R.id.batch_bar_scroll);
            if (batchBarScroll != null) {
                id = R.id.btn_associate;
                TextView btnAssociate = (TextView) ViewLookup.findChildViewById(rootView, R.id.btn_associate);
                if (btnAssociate != null) {
                    id = R.id.btn_clear;
                    TextView btnClear = (TextView) ViewLookup.findChildViewById(rootView, R.id.btn_clear);
                    if (btnClear != null) {
                        id = R.id.btn_compare;
                        TextView btnCompare = (TextView) ViewLookup.findChildViewById(rootView, R.id.btn_compare);
                        if (btnCompare != null) {
                            id = R.id.btn_delete;
                            TextView btnDelete = (TextView) ViewLookup.findChildViewById(rootView, R.id.btn_delete);
                            if (btnDelete != null) {
                                id = R.id.btn_disassociate;
                                TextView btnDisassociate = (TextView) ViewLookup.findChildViewById(rootView, R.id.btn_disassociate);
                                if (btnDisassociate != null) {
                                    id = R.id.btn_reset;
                                    TextView btnReset = (TextView) ViewLookup.findChildViewById(rootView, R.id.btn_reset);
                                    if (btnReset != null) {
                                        id = R.id.btn_search;
                                        TextView btnSearch = (TextView) ViewLookup.findChildViewById(rootView, R.id.btn_search);
                                        if (btnSearch != null) {
                                            id = R.id.btn_unassociated;
                                            LinearLayout btnUnassociated = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.btn_unassociated);
                                            if (btnUnassociated != null) {
                                                id = R.id.btn_upload;
                                                TextView btnUpload = (TextView) ViewLookup.findChildViewById(rootView, R.id.btn_upload);
                                                if (btnUpload != null) {
                                                    id = R.id.empty_view;
                                                    EmptyStateView emptyView = (EmptyStateView) ViewLookup.findChildViewById(rootView, R.id.empty_view);
                                                    if (emptyView != null) {
                                                        id = R.id.error_view;
                                                        ErrorStateView errorView = (ErrorStateView) ViewLookup.findChildViewById(rootView, R.id.error_view);
                                                        if (errorView != null) {
                                                            id = R.id.ic_unassociated;
                                                            ImageView icUnassociated = (ImageView) ViewLookup.findChildViewById(rootView, R.id.ic_unassociated);
                                                            if (icUnassociated != null) {
                                                                id = R.id.loading_view;
                                                                LoadingView loadingView = (LoadingView) ViewLookup.findChildViewById(rootView, R.id.loading_view);
                                                                if (loadingView != null) {
                                                                    id = R.id.recycler;
                                                                    RecyclerView recycler = (RecyclerView) ViewLookup.findChildViewById(rootView, R.id.recycler);
                                                                    if (recycler != null) {
                                                                        id = R.id.search_input;
                                                                        EditText searchInput = (EditText) ViewLookup.findChildViewById(rootView, R.id.search_input);
                                                                        if (searchInput != null) {
                                                                            id = R.id.selected_count_text;
                                                                            TextView selectedCountText = (TextView) ViewLookup.findChildViewById(rootView, R.id.selected_count_text);
                                                                            if (selectedCountText != null) {
                                                                                id = R.id.subtitle_text;
                                                                                TextView subtitleText = (TextView) ViewLookup.findChildViewById(rootView, R.id.subtitle_text);
                                                                                if (subtitleText != null) {
                                                                                    // The root is cast to LinearLayout only here, after
                                                                                    // all children resolve, so a root of another type
                                                                                    // throws ClassCastException rather than the
                                                                                    // missing-view NullPointerException.
                                                                                    return new PhotosFragmentBinding((LinearLayout) rootView, batchBar, batchBarScroll, btnAssociate, btnClear, btnCompare, btnDelete, btnDisassociate, btnReset, btnSearch, btnUnassociated, btnUpload, emptyView, errorView, icUnassociated, loadingView, recycler, searchInput, selectedCountText, subtitleText);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its full resource name, so the message
        // identifies the first missing view by name rather than by number.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @NonNull
    public static PhotosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view comes back detached and without layout
        // parameters generated from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotosFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false; with attachToRoot true the inflater would
        // return the parent, while bind needs the layout's own root, so attaching is done
        // separately below.
        View rootView = inflater.inflate(R.layout.fragment_photos, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView before
        // bind runs.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    public View getRootView() {
        // Returns the same root as getRoot, typed as View for callers that only need the generic
        // type.
        return getRoot();
    }
}
