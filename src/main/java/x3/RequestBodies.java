// The factory of app.ui.ConfirmDialog (its companion's newInstance$default, merged by R8 into a static class),
// under the names its callers use. mask: 4 keeps the default confirm text, 8 the default cancel text
// ("取消"; otherwise the given one, null hides the button), 16 the default danger (false), 64 no onConfirm.
package x3;

import app.ui.ConfirmDialog;

public final class RequestBodies {
    private RequestBodies() {
    }

    public static ConfirmDialog newInstance(String title, String message, String confirmText, boolean danger,
            String cancelText, Object onConfirm, int mask) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitle(title);
        dialog.setMessage(message);
        // With bit 4 set, the dialog keeps its own confirm text and the argument is ignored.
        if ((mask & 4) == 0) dialog.setConfirmText(confirmText);
        // With bit 8 clear, the given text is set even when it is null. For example, mask 12 keeps
        // both default button texts.
        if ((mask & 8) == 0) dialog.setCancelText(cancelText);
        // Bit 16 forces danger off, whatever value is passed.
        dialog.setDanger((mask & 16) == 0 && danger);
        // If bit 64 is set or onConfirm is null, onConfirm stays unset.
        if ((mask & 64) == 0 && onConfirm != null) {
            dialog.setOnConfirm(() -> {
                // Accepts a Kotlin Function0 or a functions.Supplier. Any other type throws
                // ClassCastException only when confirm is pressed.
                if (onConfirm instanceof kotlin.jvm.functions.Function0) ((kotlin.jvm.functions.Function0) onConfirm).invoke();
                else ((functions.Supplier) onConfirm).get();
                // The dialog takes a () -> Unit, so the callback's own result is dropped.
                return kotlin.Unit.INSTANCE;
            });
        }
        return dialog;
    }

    public static ConfirmDialog showDialog(String title, String message, String confirmText, boolean danger,
            String cancelText, Object onConfirm, int mask) {
        return newInstance(title, message, confirmText, danger, cancelText, onConfirm, mask);
    }

    public static ConfirmDialog newConfirmDialog$default(String title, String message, String confirmText, boolean danger,
            String cancelText, Object onConfirm, int mask) {
        return newInstance(title, message, confirmText, danger, cancelText, onConfirm, mask);
    }
}
