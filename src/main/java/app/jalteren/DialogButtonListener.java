/*
 * Handles both buttons of a ConfirmDialog with one class, choosing the action from the kind fixed
 * at construction.
 */
package app.jalteren;

public final class DialogButtonListener implements android.view.View.OnClickListener {
    public final int kind;
    public final app.jalteren.ConfirmDialog owner;

    public DialogButtonListener(app.jalteren.ConfirmDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View view) {
        int kind = this.kind;
        app.jalteren.ConfirmDialog owner = this.owner;
        // kind 0 dismisses and confirms, any other kind only dismisses
        switch (kind) {
            case 0: {
                int requestCode = app.jalteren.ConfirmDialog.DIALOG_REQUEST_CODE;
                h4.a_2.s(owner, "this$0");
                // Dismiss is called before the callback, so even if onConfirm throws, the dialog
                // has already been asked to close.
                owner.dismiss();
                owner.onConfirm.invoke();
                return;
            }
            default: {
                int requestCode = app.jalteren.ConfirmDialog.DIALOG_REQUEST_CODE;
                h4.a_2.s(owner, "this$0");
                owner.dismiss();
                return;
            }
        }
    }
}
