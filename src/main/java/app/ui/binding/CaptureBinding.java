/*
 * Gives typed references to the views of the fragment_capture layout, whose root is a FrameLayout.
 * inflate builds the layout without attaching it through the inflater, optionally adds it to a
 * parent, and then passes it to bind. bind resolves each required child by id in order and either
 * builds the instance or throws with the resource name of the first missing id. Two entries are
 * kept as plain View and never cast, so the layout can use any view type for those ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norbevia.mxjpad.AspectTextureView;
import cn.norbevia.mxjpad.R;
import cn.norbevia.mxjpad.feature.capture.GuideLinesOverlay;
import views.ViewLookup;

/**
 * All fields are final and set once by the constructor, so the binding always points at the one
 * tree it was built from.
 */
public final class CaptureBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView btnBack;

  /**
   * Kept as plain View and never cast in bind, so any view type under this id is accepted; callers
   * get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View btnCapture;

  @NonNull
  public final TextView btnClarity;

  @NonNull
  public final TextView btnEnhance;

  @NonNull
  public final TextView btnFreezeToggle;

  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final TextView btnSound;

  @NonNull
  public final TextView btnStartStop;

  @NonNull
  public final TextView btnZoom1;

  @NonNull
  public final TextView btnZoom15;

  @NonNull
  public final TextView btnZoom2;

  @NonNull
  public final LinearLayout colorBtnGroup;

  @NonNull
  public final ImageView colorBtnIcon;

  @NonNull
  public final TextView colorBtnLabel;

  @NonNull
  public final LinearLayout emptyTip;

  /**
   * Like btnCapture, stored uncast, so bind can never fail with ClassCastException on this id.
   */
  @NonNull
  public final View flashOverlay;

  @NonNull
  public final GuideLinesOverlay guideLines;

  @NonNull
  public final AspectTextureView preview;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final TextView resFps;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final FrameLayout thumbnailContainer;

  @NonNull
  public final ProgressBar thumbnailProgress;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Must be a FrameLayout, because bind casts the view it receives to that type when it builds the
   * instance.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The arguments in bind must follow this exact order; btnZoom1, btnZoom15 and btnZoom2 are
   * adjacent TextViews, so swapping two of them compiles but points each field at the other view.
   */
  public CaptureBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull ImageView btnBack, @NonNull View btnCapture, @NonNull TextView btnClarity,
      @NonNull TextView btnEnhance, @NonNull TextView btnFreezeToggle, @NonNull TextView btnGuide,
      @NonNull TextView btnSound, @NonNull TextView btnStartStop, @NonNull TextView btnZoom1,
      @NonNull TextView btnZoom15, @NonNull TextView btnZoom2, @NonNull LinearLayout colorBtnGroup,
      @NonNull ImageView colorBtnIcon, @NonNull TextView colorBtnLabel,
      @NonNull LinearLayout emptyTip, @NonNull View flashOverlay,
      @NonNull GuideLinesOverlay guideLines, @NonNull AspectTextureView preview,
      @NonNull FrameLayout previewContainer, @NonNull TextView resFps,
      @NonNull LinearLayout rightPanel, @NonNull ImageView thumbnail,
      @NonNull FrameLayout thumbnailContainer, @NonNull ProgressBar thumbnailProgress,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnCapture = btnCapture;
    this.btnClarity = btnClarity;
    this.btnEnhance = btnEnhance;
    this.btnFreezeToggle = btnFreezeToggle;
    this.btnGuide = btnGuide;
    this.btnSound = btnSound;
    this.btnStartStop = btnStartStop;
    this.btnZoom1 = btnZoom1;
    this.btnZoom15 = btnZoom15;
    this.btnZoom2 = btnZoom2;
    this.colorBtnGroup = colorBtnGroup;
    this.colorBtnIcon = colorBtnIcon;
    this.colorBtnLabel = colorBtnLabel;
    this.emptyTip = emptyTip;
    this.flashOverlay = flashOverlay;
    this.guideLines = guideLines;
    this.preview = preview;
    this.previewContainer = previewContainer;
    this.resFps = resFps;
    this.rightPanel = rightPanel;
    this.thumbnail = thumbnail;
    this.thumbnailContainer = thumbnailContainer;
    this.thumbnailProgress = thumbnailProgress;
    this.topBar = topBar;
  }

  /**
   * Returns the root as FrameLayout, so FrameLayout-specific calls need no cast.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as View.
   */
  @NonNull
  public View getRootAsView() {
    return getRoot();
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent and no layout parameters
   * derived from one.
   */
  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent throws a NullPointerException at addView; a non-null parent
   * with false only supplies layout parameters and leaves root unattached.
   */
  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the fragment_capture root and not
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw after root may already be in parent.
    return bind(root);
  }

  @NonNull
  public static CaptureBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step; after a break it still names the view that was
    // not found.
    int id;
    // A break leaves this block and skips the return, so control reaches the throw only when some
    // lookup returned null.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Here btn_back is cast to ImageView, whereas the other two bindings cast the same id to
      // LinearLayout; this works only because each layout declares its own view under the shared
      // id.
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) ViewLookup.findChildView(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_capture;
      View btnCapture = ViewLookup.findChildView(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_clarity;
      TextView btnClarity = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnClarity == null) {
        break missingId;
      }

      id = R.id.btn_enhance;
      TextView btnEnhance = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnEnhance == null) {
        break missingId;
      }

      id = R.id.btn_freeze_toggle;
      TextView btnFreezeToggle = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnFreezeToggle == null) {
        break missingId;
      }

      id = R.id.btn_guide;
      TextView btnGuide = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btn_sound;
      TextView btnSound = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.btn_start_stop;
      TextView btnStartStop = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnStartStop == null) {
        break missingId;
      }

      id = R.id.btn_zoom_1;
      TextView btnZoom1 = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnZoom1 == null) {
        break missingId;
      }

      id = R.id.btn_zoom_1_5;
      TextView btnZoom15 = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnZoom15 == null) {
        break missingId;
      }

      id = R.id.btn_zoom_2;
      TextView btnZoom2 = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnZoom2 == null) {
        break missingId;
      }

      id = R.id.color_btn_group;
      LinearLayout colorBtnGroup = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (colorBtnGroup == null) {
        break missingId;
      }

      id = R.id.color_btn_icon;
      ImageView colorBtnIcon = (ImageView) ViewLookup.findChildView(rootView, id);
      if (colorBtnIcon == null) {
        break missingId;
      }

      id = R.id.color_btn_label;
      TextView colorBtnLabel = (TextView) ViewLookup.findChildView(rootView, id);
      if (colorBtnLabel == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      LinearLayout emptyTip = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.flash_overlay;
      View flashOverlay = ViewLookup.findChildView(rootView, id);
      if (flashOverlay == null) {
        break missingId;
      }

      id = R.id.guide_lines;
      // GuideLinesOverlay and AspectTextureView below are app view classes, and these casts
      // succeed only when fragment_capture uses exactly those types or their subclasses.
      GuideLinesOverlay guideLines = (GuideLinesOverlay) ViewLookup.findChildView(rootView, id);
      if (guideLines == null) {
        break missingId;
      }

      id = R.id.preview;
      AspectTextureView preview = (AspectTextureView) ViewLookup.findChildView(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = (FrameLayout) ViewLookup.findChildView(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.res_fps;
      TextView resFps = (TextView) ViewLookup.findChildView(rootView, id);
      if (resFps == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayout rightPanel = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = (ImageView) ViewLookup.findChildView(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      FrameLayout thumbnailContainer = (FrameLayout) ViewLookup.findChildView(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail_progress;
      ProgressBar thumbnailProgress = (ProgressBar) ViewLookup.findChildView(rootView, id);
      if (thumbnailProgress == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type is reported only after every
      // child lookup has passed.
      return new CaptureBinding((FrameLayout) rootView, bottomBar, btnBack, btnCapture, btnClarity,
          btnEnhance, btnFreezeToggle, btnGuide, btnSound, btnStartStop, btnZoom1, btnZoom15,
          btnZoom2, colorBtnGroup, colorBtnIcon, colorBtnLabel, emptyTip, flashOverlay, guideLines,
          preview, previewContainer, resFps, rightPanel, thumbnail, thumbnailContainer,
          thumbnailProgress, topBar);
    }
    // Turns the int id into its package:id/entry name, for example one ending in id/top_bar if
    // only top_bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; callers get a complete instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
