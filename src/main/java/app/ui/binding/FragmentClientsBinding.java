/*
 * Wraps the clients screen layout in one object that holds typed references to its root
 * LinearLayout and eleven named child views, so callers reach them through final fields instead of
 * looking each one up again. Callers either inflate the fragment_clients layout, which passes the
 * new view on to bind, or call bind directly on a view that is already inflated. bind looks up
 * every required child in a fixed order and builds the object only when all of them are found.
 * Otherwise it throws, naming the first ID that could not be found.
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

public final class FragmentClientsBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final LinearLayout btnSort;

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
  public final TextView sortText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Assigns each argument to its field with no lookup or null check, and the rootView parameter
   * becomes the root field. Several parameters share a type, so two swapped arguments would still
   * compile but wire the wrong view; bind passes them in the same order as the parameter list.
   */
  public FragmentClientsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAdd,
      @NonNull ImageView btnClear, @NonNull LinearLayout btnSort,
      @NonNull EmptyStateView emptyView, @NonNull ErrorStateView errorView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recycler,
      @NonNull LinearLayout searchContainer, @NonNull EditText searchInput,
      @NonNull TextView sortText, @NonNull TextView subtitleText) {
    this.root = rootView;
    this.btnAdd = btnAdd;
    this.btnClear = btnClear;
    this.btnSort = btnSort;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.searchContainer = searchContainer;
    this.searchInput = searchInput;
    this.sortText = sortText;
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
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so a given parent only supplies layout params for
    // the root; the view is added by hand below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_clients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labelled block
    // leaves id naming the view that was not found. For example, if btn_add and btn_clear are
    // found but btn_sort is not, id holds R.id.btn_sort and the later views are never looked up. A
    // view of the wrong type under an ID fails its cast with ClassCastException instead.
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

      id = R.id.btn_sort;
      LinearLayout btnSort = (LinearLayout) ViewUtils.findChildById(rootView, id);
      if (btnSort == null) {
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

      id = R.id.search_container;
      LinearLayout searchContainer = (LinearLayout) ViewUtils.findChildById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = (EditText) ViewUtils.findChildById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.sort_text;
      TextView sortText = (TextView) ViewUtils.findChildById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewUtils.findChildById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast requires the bound root
      // itself to be a LinearLayout.
      return new FragmentClientsBinding((LinearLayout) rootView, btnAdd, btnClear, btnSort,
          emptyView, errorView, loadingView, recycler, searchContainer, searchInput, sortText,
          subtitleText);
    }
    // getResourceName turns the numeric ID into its package:type/entry resource name, so the
    // message says which view is missing instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
