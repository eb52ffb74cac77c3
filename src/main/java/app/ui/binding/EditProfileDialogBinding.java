/*
 * Binds the edit-profile dialog layout: three EditText inputs, a save TextView and a close
 * ImageView inside a LinearLayout root. bind checks the five child ids in a fixed order and
 * returns an instance only when all of them are found; otherwise it throws naming the first
 * missing id. The inflate overloads build the layout and delegate to bind.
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

public final class EditProfileDialogBinding {
    public final ImageView btnClose;

    public final TextView btnSave;

    public final EditText nicknameInput;

    public final LinearLayout rootView;

    public final EditText shopAddressInput;

    public final EditText shopNameInput;

    /**
     * The three inputs share the EditText type, so order is unchecked by the compiler. editText
     * goes to nicknameInput, editText2 to shopAddressInput and editText3 to shopNameInput.
     */
    public EditProfileDialogBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, EditText editText, EditText editText2, EditText editText3) {
        this.rootView = linearLayout;
        this.btnClose = imageView;
        this.btnSave = textView;
        this.nicknameInput = editText;
        this.shopAddressInput = editText2;
        this.shopNameInput = editText3;
    }

    /**
     * The view passed in must be the root LinearLayout with all five children present.
     */
    public static EditProfileDialogBinding bind(View view) {
        // id is set before every lookup so a null result leaves the failing id for the message.
        int id = R.id.btn_close;
        ImageView imageViewP = (ImageView) a_2.p(view, R.id.btn_close);
        if (imageViewP != null) {
            id = R.id.btn_save;
            TextView textViewP = (TextView) a_2.p(view, R.id.btn_save);
            if (textViewP != null) {
                id = R.id.nickname_input;
                EditText editText = (EditText) a_2.p(view, R.id.nickname_input);
                if (editText != null) {
                    id = R.id.shop_address_input;
                    EditText editText2 = (EditText) a_2.p(view, R.id.shop_address_input);
                    if (editText2 != null) {
                        id = R.id.shop_name_input;
                        EditText editText3 = (EditText) a_2.p(view, R.id.shop_name_input);
                        if (editText3 != null) {
                            // The root cast is done last, after every child has been found.
                            return new EditProfileDialogBinding((LinearLayout) view, imageViewP, textViewP, editText, editText2, editText3);
                        }
                    }
                }
            }
        }
        // For example, if shop_address_input is missing, id equals R.id.shop_address_input and
        // shop_name_input is not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static EditProfileDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup contributes layout parameters only; attaching happens separately.
        View viewInflate = layoutInflater.inflate(R.layout.dialog_edit_profile, viewGroup, false);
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
     * No parent and no attachment; the caller decides where the root goes.
     */
    public static EditProfileDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
