/*
 * Routes a click on one of a confirm dialog's buttons to that dialog's callbacks, choosing the
 * action by the integer kind fixed at construction. Kinds 0 and 1 both run the optional cancel
 * callback, while any other kind runs the optional confirm callback; every branch then calls
 * Q(false, false) on the dialog.
 */
package app.ui;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 or 1 cancels, any other value confirms, so a kind of 2 runs
     * onConfirm.
     */
    public final int kind;
    public final ConfirmDialog dialog;

    public DialogButtonListener(ConfirmDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ConfirmDialog confirmDialog = this.dialog;
        switch (i) {
            case 0: {
                h4.a_2.s(confirmDialog, "this$0");
                kotlin.jvm.functions.Function0 onCancel = confirmDialog.getOnCancel();
                // A null callback is simply skipped, so Q(false, false) is still reached when no
                // cancel handler was set.
                if (onCancel != null) {
                    onCancel.invoke();
                }
                confirmDialog.Q(false, false);
                return;
            }
            case 1: {
                h4.a_2.s(confirmDialog, "this$0");
                kotlin.jvm.functions.Function0 onCancel = confirmDialog.getOnCancel();
                if (onCancel != null) {
                    onCancel.invoke();
                }
                confirmDialog.Q(false, false);
                return;
            }
            default: {
                h4.a_2.s(confirmDialog, "this$0");
                kotlin.jvm.functions.Function0 onConfirm = confirmDialog.getOnConfirm();
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                confirmDialog.Q(false, false);
                return;
            }
        }
    }
}
