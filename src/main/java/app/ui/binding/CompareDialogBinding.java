/*
 * Wraps the compare dialog layout: a LinearLayout root holding a close TextView, a title TextView
 * and a FrameLayout container. bind checks the three child ids in order and either builds the
 * object or throws for the first missing one. The inflate overloads produce the tree and delegate
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norbevia.mxjpad.R;
import n4.a_2;

public final class CompareDialogBinding {
    public final TextView btnClose;

    public final FrameLayout compareContainer;

    public final LinearLayout rootView;

    public final TextView titleText;

    /**
     * Here btnClose is a TextView, not an ImageView. Code that expects an image close button must
     * use this type.
     */
    public CompareDialogBinding(LinearLayout linearLayout, TextView textView, FrameLayout frameLayout, TextView textView2) {
        this.rootView = linearLayout;
        this.btnClose = textView;
        this.compareContainer = frameLayout;
        this.titleText = textView2;
    }

    /**
     * The view passed in must be a LinearLayout root containing all three children.
     */
    public static CompareDialogBinding bind(View view) {
        // id is updated before every lookup so the exception can name the child that returned
        // null.
        int id = R.id.btn_close;
        TextView textViewP = (TextView) a_2.p(view, R.id.btn_close);
        if (textViewP != null) {
            id = R.id.compare_container;
            FrameLayout frameLayout = (FrameLayout) a_2.p(view, R.id.compare_container);
            if (frameLayout != null) {
                id = R.id.title_text;
                TextView textViewP2 = (TextView) a_2.p(view, R.id.title_text);
                if (textViewP2 != null) {
                    // The root cast happens only after all three children are found.
                    return new CompareDialogBinding((LinearLayout) view, textViewP, frameLayout, textViewP2);
                }
            }
        }
        // For example, if compare_container is absent, id holds R.id.compare_container and
        // title_text is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CompareDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached and attaches below only on request; a null viewGroup with
        // attachToParent true fails at addView.
        View viewInflate = layoutInflater.inflate(R.layout.dialog_compare, viewGroup, false);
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
     * Uses no parent, so the returned root is unattached.
     */
    public static CompareDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
