/*
 * Gives typed access to the views of the client form dialog: five EditText inputs, a title
 * TextView, a save TextView and a close ImageView, all inside a LinearLayout root. Instances come
 * from bind, which checks eight child ids in a fixed order and then calls the constructor. They
 * also come from the inflate overloads, which build the layout and pass it to bind. Fields are
 * final and set only in the constructor.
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

public final class ClientFormDialogBinding {
    public final EditText ageInput;

    public final ImageView btnClose;

    public final TextView btnSave;

    public final EditText nameInput;

    public final EditText phoneInput;

    public final LinearLayout rootView;

    public final EditText remarkInput;

    public final EditText tagsInput;

    public final TextView titleText;

    /**
     * Parameters do not follow the field order. They take all five EditTexts first (age, name,
     * phone, remark, tags), then the close ImageView, the root LinearLayout, and the save and
     * title TextViews. bind must keep this order, because same-typed arguments would swap without
     * any compile error.
     */
    public ClientFormDialogBinding(EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.ageInput = editText;
        this.btnClose = imageView;
        this.btnSave = textView;
        this.nameInput = editText2;
        this.phoneInput = editText3;
        this.remarkInput = editText4;
        this.tagsInput = editText5;
        this.titleText = textView2;
    }

    /**
     * The view passed in must be the form's root LinearLayout. Each of the eight children must be
     * present and of the type it is cast to.
     */
    public static ClientFormDialogBinding bind(View view) {
        // id always names the lookup in progress, so the exception below reports the exact child
        // that returned null.
        int id = R.id.age_input;
        EditText editText = (EditText) a_2.p(view, R.id.age_input);
        if (editText != null) {
            id = R.id.btn_close;
            ImageView imageViewP = (ImageView) a_2.p(view, R.id.btn_close);
            if (imageViewP != null) {
                id = R.id.btn_save;
                TextView textViewP = (TextView) a_2.p(view, R.id.btn_save);
                if (textViewP != null) {
                    id = R.id.name_input;
                    EditText editText2 = (EditText) a_2.p(view, R.id.name_input);
                    if (editText2 != null) {
                        id = R.id.phone_input;
                        EditText editText3 = (EditText) a_2.p(view, R.id.phone_input);
                        if (editText3 != null) {
                            id = R.id.remark_input;
                            EditText editText4 = (EditText) a_2.p(view, R.id.remark_input);
                            if (editText4 != null) {
                                id = R.id.tags_input;
                                EditText editText5 = (EditText) a_2.p(view, R.id.tags_input);
                                if (editText5 != null) {
                                    id = R.id.title_text;
                                    TextView textViewP2 = (TextView) a_2.p(view, R.id.title_text);
                                    if (textViewP2 != null) {
                                        // Arguments follow the constructor, not the lookup order:
                                        // the root view is passed seventh, between imageViewP and
                                        // textViewP.
                                        return new ClientFormDialogBinding(editText, editText2, editText3, editText4, editText5, imageViewP, (LinearLayout) view, textViewP, textViewP2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a tree holding every child except remark_input arrives here with id equal
        // to R.id.remark_input. tags_input and title_text are never looked up in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ClientFormDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so the returned root's layout parameters come from viewGroup
        // when one is given.
        View viewInflate = layoutInflater.inflate(R.layout.dialog_client_form, viewGroup, false);
        // Attachment is done by hand here; with a null viewGroup this call throws.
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
     * Convenience form with no parent; the result is unattached.
     */
    public static ClientFormDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
