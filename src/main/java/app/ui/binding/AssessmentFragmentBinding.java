/*
 * Inflates the fragment_assessment layout and keeps typed references to its root LinearLayout and
 * ten child views, including the EmptyStateView, ErrorStateView and LoadingView widgets and a
 * RecyclerView. inflate creates the tree and passes it to bind; bind can also be called alone on a
 * tree created elsewhere. bind resolves the children one by one in a fixed order and creates the
 * binding only when none is missing. If one is missing, it throws with the name of the first
 * absent ID. The constructor only stores references, and every field is final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import util.ViewFinder;

public final class AssessmentFragmentBinding {
  /**
   * The view that bind received, cast to LinearLayout; the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final EmptyStateView emptyView;

  @NonNull
  public final ErrorStateView errorView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout statsContainer;

  @NonNull
  public final TextView subtitleText;

  /**
   * Assigns each argument to its field with no checks; only bind verifies that the views exist
   * before calling it.
   */
  public AssessmentFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAdd,
      @NonNull ImageView btnClear, @NonNull EmptyStateView emptyView,
      @NonNull ErrorStateView errorView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recycler, @NonNull LinearLayout searchContainer,
      @NonNull EditText searchInput, @NonNull LinearLayout statsContainer,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClear = btnClear;
    this.emptyView = emptyView;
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
    // Same object as getRoot, returned under the wider View type.
    return getRoot();
  }

  @NonNull
  public static AssessmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_assessment, parent, false);
    // The manual attach dereferences parent, so attachToParent true with a null parent ends in
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_add;
      // Each lookup is cast to the type the field expects, so a view found under this ID but of
      // another type throws ClassCastException instead of breaking out.
      LinearLayout btnAdd = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Custom widget types are resolved the same way as framework views; only the cast differs.
      EmptyStateView emptyView = (EmptyStateView) ViewFinder.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorStateView errorView = (ErrorStateView) ViewFinder.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewFinder.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.stats_container;
      LinearLayout statsContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView must itself be a LinearLayout, or
      // this cast throws.
      return new AssessmentFragmentBinding((LinearLayout) rootView, btnAdd, btnClear, emptyView,
          errorView, loadingView, recycler, searchContainer, searchInput, statsContainer,
          subtitleText);
    }
    // Example: if btn_add, btn_clear and empty_view are found but error_view is not, id is
    // R.id.error_view here and the exception message ends with its full resource name.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
