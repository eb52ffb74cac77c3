/*
 * Binds the health check list layout, fragment_health_check, to an object with a LinearLayout root
 * and ten typed child views held in final fields. The inflate overloads create the view hierarchy
 * and pass it to bind, and bind can also be called on an existing view. bind resolves the children
 * one at a time in a fixed order and constructs the binding only if each lookup succeeds. The
 * first missing ID ends the search and is reported in a NullPointerException.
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
import util.ViewUtils;

public final class FragmentHealthCheckBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnSettings;

  @NonNull
  public final EmptyStateView emptyView;

  @NonNull
  public final ErrorStateView errorView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout statsContainer;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores the views exactly as given, with no validation of its own. The argument order matters
   * because several parameters share a type: btnSettings, subtitleText and the other
   * TextView-typed slots would accept each other's views without a compile error.
   */
  public FragmentHealthCheckBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAdd,
      @NonNull ImageView btnClear, @NonNull TextView btnSettings,
      @NonNull EmptyStateView emptyView, @NonNull ErrorStateView errorView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recycler,
      @NonNull EditText searchInput, @NonNull LinearLayout statsContainer,
      @NonNull TextView subtitleText) {
    this.root = rootView;
    this.btnAdd = btnAdd;
    this.btnClear = btnClear;
    this.btnSettings = btnSettings;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.searchInput = searchInput;
    this.statsContainer = statsContainer;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static FragmentHealthCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; attachment happens separately so that
    // bind always gets the inflated layout's own root.
    View root = inflater.inflate(R.layout.fragment_health_check, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this block leaves id naming the first view
    // that was not found. For example, a layout without stats_container stops after search_input
    // succeeds, and subtitle_text is never searched.
    missingId: {
      id = R.id.btn_add;
      LinearLayout btnAdd = (LinearLayout) ViewUtils.findChildById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = (ImageView) ViewUtils.findChildById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      TextView btnSettings = (TextView) ViewUtils.findChildById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyStateView emptyView = (EmptyStateView) ViewUtils.findChildById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorStateView errorView = (ErrorStateView) ViewUtils.findChildById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewUtils.findChildById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewUtils.findChildById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = (EditText) ViewUtils.findChildById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.stats_container;
      LinearLayout statsContainer = (LinearLayout) ViewUtils.findChildById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewUtils.findChildById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed, and the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new FragmentHealthCheckBinding((LinearLayout) rootView, btnAdd, btnClear, btnSettings,
          emptyView, errorView, loadingView, recycler, searchInput, statsContainer, subtitleText);
    }
    // Turns the ID left in id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
