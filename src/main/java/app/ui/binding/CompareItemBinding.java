/*
 * Binds one item layout for comparison: a FrameLayout root holding a photo ImageView and two
 * TextViews for client and time. bind checks the three child ids in order and builds the object
 * only when all of them are present. The inflate overloads create the item and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norbevia.mxjpad.R;
import n4.a_2;

public final class CompareItemBinding {
    public final TextView clientText;

    public final ImageView photo;

    public final FrameLayout rootView;

    public final TextView timeText;

    /**
     * textView goes to clientText and textView2 to timeText. The order matters because both have
     * the same type.
     */
    public CompareItemBinding(FrameLayout frameLayout, TextView textView, ImageView imageView, TextView textView2) {
        this.rootView = frameLayout;
        this.clientText = textView;
        this.photo = imageView;
        this.timeText = textView2;
    }

    /**
     * The root is typed as FrameLayout here, unlike the LinearLayout roots of the dialog bindings.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }

    // Same root, typed as a plain View.
    public View getRootView() {
        return getRoot();
    }

    /**
     * The view passed in must be a FrameLayout, or the final cast throws ClassCastException.
     */
    public static CompareItemBinding bind(View view) {
        // id always holds the id being looked up, so the exception message names the missing
        // child.
        int id = R.id.client_text;
        TextView textViewP = (TextView) a_2.p(view, R.id.client_text);
        if (textViewP != null) {
            id = R.id.photo;
            ImageView imageViewP = (ImageView) a_2.p(view, R.id.photo);
            if (imageViewP != null) {
                id = R.id.time_text;
                TextView textViewP2 = (TextView) a_2.p(view, R.id.time_text);
                if (textViewP2 != null) {
                    return new CompareItemBinding((FrameLayout) view, textViewP, imageViewP, textViewP2);
                }
            }
        }
        // For example, a tree with client_text but no photo ends here with id equal to R.id.photo.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CompareItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // When inflating for a list, passing the parent with attachToParent false gives the item
        // layout parameters without adding it to the parent.
        View viewInflate = layoutInflater.inflate(R.layout.item_compare, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Parentless inflate; the caller attaches the item.
     */
    public static CompareItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
