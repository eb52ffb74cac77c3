/*
 * Binds the fragment_quick_analysis layout, whose root is a FrameLayout, and holds twenty-four
 * child views as public final fields. inflate inflates that layout detached, adds it to the parent
 * only on request, then calls bind. bind resolves every id in field-name order, casts each result,
 * and builds the binding only when all are found; otherwise it throws a NullPointerException
 * naming the first missing id. Callers then switch among views such as placeholderView, resultView
 * and uploadingOverlay through these fields, since the binding itself keeps no state beyond the
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norbevia.mxjpad.R;
import util.ViewLookup;

public final class JalteRenFragmentBinding {
  /**
   * Typed as FrameLayout, not LinearLayout like the other bindings here, because bind casts the
   * root to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView aiHint;

  @NonNull
  public final LinearLayout analyzingBar;

  /**
   * All nine btn fields are TextView references, so a click listener or text can be set on them,
   * but no Button-only API is available through these fields.
   */
  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final TextView btnReanalyze;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView btnViewDisclaimer;

  @NonNull
  public final LinearLayout configContainer;

  /**
   * A TextView, not a container, so text can be set on it directly.
   */
  @NonNull
  public final TextView configLoading;

  @NonNull
  public final TextView errorBar;

  @NonNull
  public final LinearLayout imgActions;

  /**
   * The only ImageView in this binding.
   */
  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout placeholderView;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final LinearLayout resultView;

  @NonNull
  public final FrameLayout uploadContainer;

  @NonNull
  public final LinearLayout uploadPlaceholder;

  @NonNull
  public final FrameLayout uploadingOverlay;

  /**
   * Takes the root first and then the children in field-name order, the same order bind passes
   * them, so swapping two arguments of the same type would not be caught by the compiler.
   */
  public JalteRenFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull TextView aiHint,
      @NonNull LinearLayout analyzingBar, @NonNull TextView btnChange, @NonNull TextView btnCopy,
      @NonNull TextView btnDelete, @NonNull TextView btnHistory, @NonNull TextView btnReanalyze,
      @NonNull TextView btnRemove, @NonNull TextView btnSave, @NonNull TextView btnStart,
      @NonNull TextView btnViewDisclaimer, @NonNull LinearLayout configContainer,
      @NonNull TextView configLoading, @NonNull TextView errorBar,
      @NonNull LinearLayout imgActions, @NonNull ImageView imgPreview,
      @NonNull LinearLayout placeholderView, @NonNull LinearLayout resultContainer,
      @NonNull TextView resultText, @NonNull LinearLayout resultView,
      @NonNull FrameLayout uploadContainer, @NonNull LinearLayout uploadPlaceholder,
      @NonNull FrameLayout uploadingOverlay) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.aiHint = aiHint;
    this.analyzingBar = analyzingBar;
    this.btnChange = btnChange;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnHistory = btnHistory;
    this.btnReanalyze = btnReanalyze;
    this.btnRemove = btnRemove;
    this.btnSave = btnSave;
    this.btnStart = btnStart;
    this.btnViewDisclaimer = btnViewDisclaimer;
    this.configContainer = configContainer;
    this.configLoading = configLoading;
    this.errorBar = errorBar;
    this.imgActions = imgActions;
    this.imgPreview = imgPreview;
    this.placeholderView = placeholderView;
    this.resultContainer = resultContainer;
    this.resultText = resultText;
    this.resultView = resultView;
    this.uploadContainer = uploadContainer;
    this.uploadPlaceholder = uploadPlaceholder;
    this.uploadingOverlay = uploadingOverlay;
  }

  /**
   * Returns the FrameLayout root that bind received; this is what a fragment hands back as its
   * view.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params declared on the root element are dropped until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static JalteRenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true dereferences parent directly, so it must be non-null in that case; with
   * false, parent only shapes the root's layout params.
   */
  @NonNull
  public static JalteRenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because LayoutInflater.inflate with attach true would
    // return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.fragment_quick_analysis, parent, false);
    // The view is added after inflation, at the end of the parent's child list.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added stays in the parent.
    return bind(root);
  }

  /**
   * Needs a root whose tree contains all twenty-four ids; it inflates nothing.
   */
  @NonNull
  public static JalteRenFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it holds the id that was not found.
    int id;
    // Any break jumps past the return to the throw; the return is reached only when every lookup
    // succeeds.
    missingId: {
      id = R.id.action_bar;
      // A null result ends the lookups. A view of another class under this id throws
      // ClassCastException here instead.
      LinearLayout actionBar = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.ai_hint;
      TextView aiHint = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (aiHint == null) {
        break missingId;
      }

      id = R.id.analyzing_bar;
      LinearLayout analyzingBar = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (analyzingBar == null) {
        break missingId;
      }

      id = R.id.btn_change;
      TextView btnChange = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // btn_delete is also used in the client-detail layout. The lookup is scoped to this
      // rootView's tree, so a view with the same id elsewhere cannot be picked up.
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_history;
      TextView btnHistory = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_reanalyze;
      TextView btnReanalyze = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (btnReanalyze == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      TextView btnRemove = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_view_disclaimer;
      TextView btnViewDisclaimer = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (btnViewDisclaimer == null) {
        break missingId;
      }

      id = R.id.config_container;
      LinearLayout configContainer = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (configContainer == null) {
        break missingId;
      }

      id = R.id.config_loading;
      TextView configLoading = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (configLoading == null) {
        break missingId;
      }

      id = R.id.error_bar;
      TextView errorBar = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (errorBar == null) {
        break missingId;
      }

      id = R.id.img_actions;
      LinearLayout imgActions = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (imgActions == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      // Only the first missing view is reported. For example, with both placeholder_view and
      // uploading_overlay absent, the message names placeholder_view.
      id = R.id.placeholder_view;
      LinearLayout placeholderView = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.result_container;
      LinearLayout resultContainer = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.result_view;
      LinearLayout resultView = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.upload_container;
      FrameLayout uploadContainer = (FrameLayout) ViewLookup.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      id = R.id.upload_placeholder;
      LinearLayout uploadPlaceholder = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (uploadPlaceholder == null) {
        break missingId;
      }

      // This is the last of the twenty-four lookups.
      id = R.id.uploading_overlay;
      FrameLayout uploadingOverlay = (FrameLayout) ViewLookup.findChildViewById(rootView, id);
      if (uploadingOverlay == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all children have been found.
      return new JalteRenFragmentBinding((FrameLayout) rootView, actionBar, aiHint,
          analyzingBar, btnChange, btnCopy, btnDelete, btnHistory, btnReanalyze, btnRemove, btnSave,
          btnStart, btnViewDisclaimer, configContainer, configLoading, errorBar, imgActions,
          imgPreview, placeholderView, resultContainer, resultText, resultView, uploadContainer,
          uploadPlaceholder, uploadingOverlay);
    }
    // Turns the failing id into its full resource name; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception, never null and never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
