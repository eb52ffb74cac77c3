/*
 * Handles clicks on a subscribe dialog's buttons by an integer kind: kinds 0 and 1 only call
 * Q(false, false) on the dialog, and any other kind does the same and then shows a new
 * ActivationDialogFragment through the dialog's parent fragment manager under the tag
 * "subscription".
 */
package app.ui;

import android.view.View;

import app.account.ActivationDialogFragment;

public final class SubscribeButtonListener implements View.OnClickListener {

    public final int kind;
    public final SubscribeDialog dialog;

    public SubscribeButtonListener(SubscribeDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SubscribeDialog subscribeDialog = this.dialog;
        switch (i) {
            case 0: {
                h4.a_2.s(subscribeDialog, "this$0");
                subscribeDialog.Q(false, false);
                return;
            }
            case 1: {
                h4.a_2.s(subscribeDialog, "this$0");
                subscribeDialog.Q(false, false);
                return;
            }
            default: {
                h4.a_2.s(subscribeDialog, "this$0");
                subscribeDialog.Q(false, false);
                ActivationDialogFragment modelCreated = new ActivationDialogFragment();
                // getParentFragmentManager throws IllegalStateException if the dialog is no longer
                // associated with a fragment manager when this runs.
                modelCreated.show(subscribeDialog.getParentFragmentManager(), "subscription");
                return;
            }
        }
    }
}
