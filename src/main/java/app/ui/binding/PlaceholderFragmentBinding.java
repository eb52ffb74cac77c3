/*
 * Binds the fragment_placeholder layout, whose FrameLayout root holds a tab icon and a tab title,
 * through the same inflate-then-bind path as the other layout holders.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norbevia.mxjpad.R;
import views.ViewLookup;

public final class PlaceholderFragmentBinding {
    public final FrameLayout root;
    public final ImageView tabIcon;
    public final TextView tabTitle;

    public PlaceholderFragmentBinding(FrameLayout root, ImageView tabIcon, TextView tabTitle) {
        this.root = root;
        this.tabIcon = tabIcon;
        this.tabTitle = tabTitle;
    }

    /**
     * Resolves tab_icon then tab_title; if tab_icon is missing, id still holds R.id.tab_icon and
     * tab_title is never looked up. Only after both resolve is the root cast to FrameLayout.
     */
    public static PlaceholderFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.tab_icon;
        ImageView tabIcon = (ImageView) ViewLookup.findChildViewById(rootView, R.id.tab_icon);
        if (tabIcon != null) {
            id = R.id.tab_title;
            TextView tabTitle = (TextView) ViewLookup.findChildViewById(rootView, R.id.tab_title);
            if (tabTitle != null) {
                return new PlaceholderFragmentBinding((FrameLayout) rootView, tabIcon, tabTitle);
            }
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @NonNull
    public static PlaceholderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaceholderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; with attachToParent true, parent must be non-null for the addView
        // below.
        View rootView = inflater.inflate(R.layout.fragment_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * Same object as getRoot, exposed as View.
     */
    public View getRootView() {
        return getRoot();
    }
}
