/*
 * Inflates dialog_quick_notice and keeps typed references to its root ScrollView, two TextView
 * buttons and a CheckBox. inflate builds the tree and passes it to bind. bind looks up the three
 * children in order and returns a binding only if all are present. A missing child throws an
 * exception naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norbevia.mxjpad.R;
import util.ViewFinder;

public final class QuickNoticeBinding {
  /**
   * The root is a ScrollView, so bind casts the received view to that type.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final CheckBox cbDontShow;

  public QuickNoticeBinding(@NonNull ScrollView rootView, @NonNull TextView btnAgree,
      @NonNull TextView btnDisagree, @NonNull CheckBox cbDontShow) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.cbDontShow = cbDontShow;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static QuickNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only provides layout params, and attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_quick_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickNoticeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the lookup that failed.
    int id;
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      TextView btnDisagree = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.cb_dont_show;
      // The found view must be a CheckBox, or the cast throws ClassCastException rather than
      // taking the missing-view path.
      CheckBox cbDontShow = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (cbDontShow == null) {
        break missingId;
      }

      // Reached only when all three children were found; rootView must be a ScrollView for this
      // cast.
      return new QuickNoticeBinding((ScrollView) rootView, btnAgree, btnDisagree, cbDontShow);
    }
    // Example: if btn_agree and btn_disagree exist but cb_dont_show does not, id is
    // R.id.cb_dont_show and the message ends with its full resource name.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
