/*
 * Binds one login feature item: a LinearLayout root with an icon ImageView and a text TextView.
 * bind checks the two ids in order and builds the object or throws for the first one missing. The
 * inflate overloads create the item and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norbevia.mxjpad.R;
import n4.a_2;

public final class LoginFeatureItemBinding {
    public final ImageView featureIcon;

    public final TextView featureText;

    public final LinearLayout rootView;

    /**
     * Parameter order is root, icon, then text, which matches the call in bind.
     */
    public LoginFeatureItemBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.featureIcon = imageView;
        this.featureText = textView;
    }

    /**
     * The view passed in must be a LinearLayout root, or the final cast throws ClassCastException.
     */
    public static LoginFeatureItemBinding bind(View view) {
        // id tracks the current lookup so the exception reports the missing child.
        int id = R.id.feature_icon;
        ImageView imageViewP = (ImageView) a_2.p(view, R.id.feature_icon);
        if (imageViewP != null) {
            id = R.id.feature_text;
            TextView textViewP = (TextView) a_2.p(view, R.id.feature_text);
            if (textViewP != null) {
                return new LoginFeatureItemBinding((LinearLayout) view, imageViewP, textViewP);
            }
        }
        // For example, an item with feature_icon but no feature_text throws here naming
        // R.id.feature_text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LoginFeatureItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached; a true flag then requires a non-null viewGroup for addView.
        View viewInflate = layoutInflater.inflate(R.layout.item_login_feature, viewGroup, false);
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
     * Inflates with no parent, leaving the item unattached.
     */
    public static LoginFeatureItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
