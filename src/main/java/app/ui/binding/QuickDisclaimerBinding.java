/*
 * Inflates dialog_quick_disclaimer and keeps typed references to its root ScrollView and two
 * TextView buttons, btn_cancel and btn_confirm. inflate creates the tree and passes it to bind,
 * which looks up both buttons in order and builds the binding only when both exist, throwing with
 * the missing ID otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norbevia.mxjpad.R;
import util.ViewFinder;

public final class QuickDisclaimerBinding {
  /**
   * The root is a ScrollView; bind casts the view it receives to this type.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  public QuickDisclaimerBinding(@NonNull ScrollView rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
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
  public static QuickDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and a non-null parent
    // is needed if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_quick_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickDisclaimerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only when both buttons were found; rootView must be a ScrollView, or the cast
      // throws.
      return new QuickDisclaimerBinding((ScrollView) rootView, btnCancel, btnConfirm);
    }
    // Example: if btn_cancel exists but btn_confirm does not, id is R.id.btn_confirm and the
    // message ends with its full resource name.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
