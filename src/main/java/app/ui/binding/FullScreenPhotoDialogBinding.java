/*
 * Inflates dialog_full_screen_photo and keeps typed references to its root FrameLayout and
 * fourteen child views, including a ViewPager2 and a row of TextView controls. inflate builds the
 * tree and hands it to bind; bind can also be given an existing tree. bind checks each child in a
 * fixed order and builds the binding only when all are present. The first missing child stops the
 * search and throws an exception naming its ID. Two children, the spacers, are kept as plain View,
 * so any view type under those IDs is accepted.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import cn.norbevia.mxjpad.R;
import util.ViewFinder;

/**
 * 全屏照片对话框视图绑定类
 * 对应布局文件：dialog_full_screen_photo.xml
 */
public final class FullScreenPhotoDialogBinding {
  /**
   * Unlike most layouts here, the root is a FrameLayout; bind casts to that type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView aiButton;

  /**
   * Held as plain View, since bind applies no cast to the spacer lookups.
   */
  @NonNull
  public final View aiLeftSpacer;

  @NonNull
  public final View aiRightSpacer;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrev;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnZoomIn;

  @NonNull
  public final TextView btnZoomOut;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView timeText;

  /**
   * Stores all fifteen references without checks; bind is the path that confirms each view exists
   * first.
   */
  public FullScreenPhotoDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView aiButton,
      @NonNull View aiLeftSpacer, @NonNull View aiRightSpacer, @NonNull TextView btnClose,
      @NonNull TextView btnDelete, @NonNull TextView btnNext, @NonNull TextView btnPrev,
      @NonNull TextView btnReset, @NonNull TextView btnZoomIn, @NonNull TextView btnZoomOut,
      @NonNull LinearLayout controls, @NonNull TextView countText, @NonNull ViewPager2 pager,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.aiButton = aiButton;
    this.aiLeftSpacer = aiLeftSpacer;
    this.aiRightSpacer = aiRightSpacer;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnReset = btnReset;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.controls = controls;
    this.countText = countText;
    this.pager = pager;
    this.timeText = timeText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static FullScreenPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a given parent only shapes the root's layout params, and a
    // null parent supplies none.
    View root = inflater.inflate(R.layout.dialog_full_screen_photo, parent, false);
    // Attaching dereferences parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenPhotoDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so that after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.ai_button;
      TextView aiButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (aiButton == null) {
        break missingId;
      }

      id = R.id.ai_left_spacer;
      // No cast here, so this lookup can fail only by returning null, never by a type mismatch.
      View aiLeftSpacer = ViewFinder.findChildViewById(rootView, id);
      if (aiLeftSpacer == null) {
        break missingId;
      }

      id = R.id.ai_right_spacer;
      View aiRightSpacer = ViewFinder.findChildViewById(rootView, id);
      if (aiRightSpacer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // R.id.btn_close is also bound as an ImageView in another layout; here the cast expects a
      // TextView, so the type a view must have depends on which layout is being bound.
      TextView btnClose = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      TextView btnPrev = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      TextView btnZoomIn = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      TextView btnZoomOut = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.pager;
      // ViewPager2 comes from the AndroidX library and is resolved the same way as the framework
      // views.
      ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FullScreenPhotoDialogBinding((FrameLayout) rootView, aiButton, aiLeftSpacer,
          aiRightSpacer, btnClose, btnDelete, btnNext, btnPrev, btnReset, btnZoomIn, btnZoomOut,
          controls, countText, pager, timeText);
    }
    // Example: if every view up to btn_reset is found but btn_zoom_in is not, id is
    // R.id.btn_zoom_in here and the message ends with its full resource name.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
