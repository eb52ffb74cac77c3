/*
 * Handles two kinds of click on the service configuration screen. Type 0 sends a back press to the
 * host activity. Any other type opens an empty creation form whose FormType follows the fragment's
 * selected tab. Each form gets a RefreshAction carrying the tab index as its save callback, and it
 * is shown under the tag config_form in the fragment's child fragment manager.
 */
package app.form;

import android.view.View;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final ServiceConfigFragment fragment;

    public ClickListener(ServiceConfigFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ServiceConfigFragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity when the click arrives.
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            default:
                {
                    // The selected tab decides which kind of entry the form creates
                    int selectedTab = fragment.selectedTab;
                    // The category form and the staff form get this empty option list. Only the
                    // project form, tab 1, receives the fragment's categories.
                    java.util.List empty = EmptyList.INSTANCE;
                    if (selectedTab != 0) {
                        if (selectedTab != 1) {
                            // A selected tab other than 0, 1 or 2 falls through every branch, so
                            // the click opens nothing.
                            if (selectedTab == 2) {
                                RefreshAction onSaved = new RefreshAction(fragment, 2);
                                new EditDialogFragment(FormType.STAFF, null, null, null, empty, onSaved)
                                        .show(fragment.getChildFragmentManager(), "config_form");
                            }
                        } else {
                            ArrayList categories = fragment.categories;
                            RefreshAction onSaved = new RefreshAction(fragment, 1);
                            new EditDialogFragment(FormType.PROJECT, null, null, null, categories, onSaved)
                                    .show(fragment.getChildFragmentManager(), "config_form");
                        }
                    } else {
                        RefreshAction onSaved = new RefreshAction(fragment, 0);
                        new EditDialogFragment(FormType.CATEGORY, null, null, null, empty, onSaved)
                                .show(fragment.getChildFragmentManager(), "config_form");
                    }
                    return;
                }
        }
    }
}
