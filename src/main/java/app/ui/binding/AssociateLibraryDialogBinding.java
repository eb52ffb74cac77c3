/*
 * Holds typed references to the views of the associate-library dialog layout. An instance comes
 * either from inflating that layout or from wrapping a view tree that is already inflated. The
 * three-argument inflate always inflates detached, adds the result to the parent itself if asked,
 * and then hands it to bind. bind checks six child ids in a fixed order and either returns a
 * filled instance or throws. Every field is final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norbevia.mxjpad.R;
import n4.a_2;

public final class AssociateLibraryDialogBinding {
    public final TextView btnAssociate;

    public final ImageView btnClose;

    public final LinearLayout emptyView;

    public final RecyclerView photoList;

    public final LinearLayout rootView;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Parameters are positional, so bind must pass views in exactly this order. The two TextViews
     * after the RecyclerView go to subtitleText and then titleText.
     */
    public AssociateLibraryDialogBinding(LinearLayout linearLayout, TextView textView, ImageView imageView, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.btnAssociate = textView;
        this.btnClose = imageView;
        this.emptyView = linearLayout2;
        this.photoList = recyclerView;
        this.subtitleText = textView2;
        this.titleText = textView3;
    }

    /**
     * The view passed in must be the dialog's root LinearLayout, since it is cast to that type at
     * the end. A root of another type fails with ClassCastException, and only after all six
     * children were found.
     */
    public static AssociateLibraryDialogBinding bind(View view) {
        // id is reassigned just before each lookup, so when a result is null it still holds the id
        // that failed. For example, a tree with btn_associate but no btn_close reaches the throw
        // with id equal to R.id.btn_close.
        int id = R.id.btn_associate;
        TextView textViewP = (TextView) a_2.p(view, R.id.btn_associate);
        if (textViewP != null) {
            id = R.id.btn_close;
            ImageView imageViewP = (ImageView) a_2.p(view, R.id.btn_close);
            if (imageViewP != null) {
                id = R.id.empty_view;
                LinearLayout linearLayoutP = (LinearLayout) a_2.p(view, R.id.empty_view);
                if (linearLayoutP != null) {
                    id = R.id.photo_list;
                    RecyclerView recyclerViewP = (RecyclerView) a_2.p(view, R.id.photo_list);
                    if (recyclerViewP != null) {
                        id = R.id.subtitle_text;
                        TextView textViewP2 = (TextView) a_2.p(view, R.id.subtitle_text);
                        if (textViewP2 != null) {
                            id = R.id.title_text;
                            TextView textViewP3 = (TextView) a_2.p(view, R.id.title_text);
                            if (textViewP3 != null) {
                                return new AssociateLibraryDialogBinding((LinearLayout) view, textViewP, imageViewP, linearLayoutP, recyclerViewP, textViewP2, textViewP3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null result. The first missing id stops the chain, so later ids are
        // never checked and the message names just that one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static AssociateLibraryDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToParent false lets the parent supply layout parameters
        // while leaving it unchanged. Attaching is done separately below.
        View viewInflate = layoutInflater.inflate(R.layout.dialog_associate_library, viewGroup, false);
        // When attachToParent is true, viewGroup must not be null, because addView is called on
        // it.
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
     * Passes no parent, so the inflated root gets no layout parameters from a container and stays
     * unattached.
     */
    public static AssociateLibraryDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
