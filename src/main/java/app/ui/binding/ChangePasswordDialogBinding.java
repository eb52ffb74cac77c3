/*
 * Wraps the change-password dialog layout in an object with one final field per needed view. bind
 * checks five child ids in a fixed order. It returns a new instance when all of them are present,
 * and otherwise throws naming the first one that is absent. The inflate overloads only build the
 * view tree and then delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norbevia.mxjpad.R;
import n4.a_2;

public final class ChangePasswordDialogBinding {
    public final ImageView btnClose;

    public final TextView btnSave;

    public final EditText confirmPasswordInput;

    public final EditText newPasswordInput;

    public final EditText oldPasswordInput;

    public final LinearLayout rootView;

    /**
     * The three password fields share the EditText type, so the compiler cannot catch a mix-up.
     * editText goes to confirmPasswordInput, editText2 to newPasswordInput and editText3 to
     * oldPasswordInput, which matches the order in which bind passes them.
     */
    public ChangePasswordDialogBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, EditText editText, EditText editText2, EditText editText3) {
        this.rootView = linearLayout;
        this.btnClose = imageView;
        this.btnSave = textView;
        this.confirmPasswordInput = editText;
        this.newPasswordInput = editText2;
        this.oldPasswordInput = editText3;
    }

    public static ChangePasswordDialogBinding bind(View view) {
        // The check starts at btn_close. Each later step sets id before its lookup, so a null
        // result leaves the failing id for the exception message.
        int id = R.id.btn_close;
        ImageView imageViewP = (ImageView) a_2.p(view, R.id.btn_close);
        if (imageViewP != null) {
            id = R.id.btn_save;
            TextView textViewP = (TextView) a_2.p(view, R.id.btn_save);
            if (textViewP != null) {
                id = R.id.confirm_password_input;
                EditText editText = (EditText) a_2.p(view, R.id.confirm_password_input);
                if (editText != null) {
                    id = R.id.new_password_input;
                    EditText editText2 = (EditText) a_2.p(view, R.id.new_password_input);
                    if (editText2 != null) {
                        id = R.id.old_password_input;
                        EditText editText3 = (EditText) a_2.p(view, R.id.old_password_input);
                        if (editText3 != null) {
                            // The view passed to bind itself becomes the root and must be a
                            // LinearLayout, or this cast throws ClassCastException.
                            return new ChangePasswordDialogBinding((LinearLayout) view, imageViewP, textViewP, editText, editText2, editText3);
                        }
                    }
                }
            }
        }
        // For example, if btn_close and btn_save are found but confirm_password_input is not, id
        // still holds R.id.confirm_password_input here and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ChangePasswordDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached even when attaching is requested; the parent is used
        // only for layout parameters.
        View viewInflate = layoutInflater.inflate(R.layout.dialog_change_password, viewGroup, false);
        // Requesting attachment with a null viewGroup fails at addView.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    // Same root, typed as a plain View.
    public View getRootView() {
        return getRoot();
    }

    /**
     * No parent and no attachment, so the caller places the returned root.
     */
    public static ChangePasswordDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
