/*
 * Binds the contact-service dialog layout: a LinearLayout root with a close ImageView and a
 * LinearLayout phone row. bind checks both child ids in order and builds the object or throws for
 * the first one missing. The inflate overloads build the tree and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.norbevia.mxjpad.R;
import n4.a_2;

public final class ContactServiceDialogBinding {
    public final ImageView btnClose;

    public final LinearLayout phoneRow;

    public final LinearLayout rootView;

    /**
     * The two LinearLayout parameters are positional: the first is the root and the second is
     * phoneRow.
     */
    public ContactServiceDialogBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.btnClose = imageView;
        this.phoneRow = linearLayout2;
    }

    /**
     * The view passed in must be the root LinearLayout containing both children.
     */
    public static ContactServiceDialogBinding bind(View view) {
        // id follows each lookup so the exception names the child that was not found.
        int id = R.id.btn_close;
        ImageView imageViewP = (ImageView) a_2.p(view, R.id.btn_close);
        if (imageViewP != null) {
            id = R.id.phone_row;
            LinearLayout linearLayoutP = (LinearLayout) a_2.p(view, R.id.phone_row);
            if (linearLayoutP != null) {
                return new ContactServiceDialogBinding((LinearLayout) view, imageViewP, linearLayoutP);
            }
        }
        // For example, if btn_close is found but phone_row is not, id holds R.id.phone_row here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ContactServiceDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached, then attaches only when requested, which needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.dialog_contact_service, viewGroup, false);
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
     * Inflates with no parent; the result is unattached.
     */
    public static ContactServiceDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
