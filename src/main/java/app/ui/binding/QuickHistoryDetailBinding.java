/*
 * Inflates dialog_quick_history_detail and keeps typed references to its root LinearLayout and
 * five children: a close ImageView, an image view and three text views for config, result and
 * time. inflate builds the tree and passes it to bind, which looks up the children in a fixed
 * order. It constructs the binding only if all five are found, and otherwise throws with the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norbevia.mxjpad.R;
import util.ViewFinder;

public final class QuickHistoryDetailBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView detailConfig;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final TextView detailResult;

  @NonNull
  public final TextView detailTime;

  public QuickHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView detailConfig, @NonNull ImageView detailImage,
      @NonNull TextView detailResult, @NonNull TextView detailTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.detailConfig = detailConfig;
    this.detailImage = detailImage;
    this.detailResult = detailResult;
    this.detailTime = detailTime;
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
  public static QuickHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach happens during inflation; a given parent only shapes layout params, and the manual
    // attach below needs it to be non-null.
    View root = inflater.inflate(R.layout.dialog_quick_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickHistoryDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      // btn_close must be an ImageView in this layout, or the cast throws ClassCastException
      // before any null check.
      ImageView btnClose = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.detail_config;
      TextView detailConfig = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (detailConfig == null) {
        break missingId;
      }

      id = R.id.detail_image;
      // Two children are ImageViews and three are TextViews; each cast must match the view the
      // layout declares for that ID.
      ImageView detailImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.detail_result;
      TextView detailResult = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (detailResult == null) {
        break missingId;
      }

      id = R.id.detail_time;
      TextView detailTime = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (detailTime == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; rootView must be a LinearLayout for this cast.
      return new QuickHistoryDetailBinding((LinearLayout) rootView, btnClose, detailConfig,
          detailImage, detailResult, detailTime);
    }
    // Example: if btn_close and detail_config are found but detail_image is not, id is
    // R.id.detail_image and the message ends with its full resource name.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
