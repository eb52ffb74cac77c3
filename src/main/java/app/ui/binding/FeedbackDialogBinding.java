/*
 * Inflates dialog_feedback and keeps typed references to its root LinearLayout and four children:
 * a close ImageView, a submit TextView and two EditText fields. inflate builds the tree and passes
 * it to bind, which looks up each child in order and constructs the binding only if all four are
 * present. A missing child stops the lookups and throws with that child's resource name.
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

import cn.norbevia.mxjpad.R;
import util.ViewFinder;

/**
 * 反馈对话框视图绑定类
 * 对应布局文件：dialog_feedback.xml
 */
public final class FeedbackDialogBinding {
  /**
   * The view handed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText feedbackContent;

  public FeedbackDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnSubmit, @NonNull EditText contactInput,
      @NonNull EditText feedbackContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.contactInput = contactInput;
    this.feedbackContent = feedbackContent;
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
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only provides layout params, and the attach happens
    // below when asked for.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the exception after a break can name the ID that was
    // not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      // Any null lookup breaks out at once, so later children are not searched once one is
      // missing.
      ImageView btnClose = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.contact_input;
      EditText contactInput = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      EditText feedbackContent = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      // Runs only when all four children were found; rootView must be a LinearLayout for this cast
      // to succeed.
      return new FeedbackDialogBinding((LinearLayout) rootView, btnClose, btnSubmit, contactInput,
          feedbackContent);
    }
    // Example: if btn_close is found but btn_submit is not, id is R.id.btn_submit and the message
    // ends with its full resource name.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
