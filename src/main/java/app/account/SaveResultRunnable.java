/*
 * Runnable that applies the outcome of a password change or profile save to its dialog, chosen by
 * the action index. 0 treats the target as SaveDialogFragment, and any other value as
 * EditProfileFragment. Both branches restore the save button's enabled state and label first. On
 * success they show a success toast and dismiss the dialog. On failure they show the given
 * message, or a default one, and leave the dialog open.
 */
package app.account;

import android.os.Handler;
import h4.RuntimeChecks;
import app.ui.ToastHelper;
import app.fragment.BaseDialogFragment;
import app.ui.binding.ChangePasswordDialogBinding;
import app.ui.binding.EditProfileDialogBinding;

public final class SaveResultRunnable implements Runnable {
    /**
     * Must agree with the target's real type: 0 requires a SaveDialogFragment and any other value
     * an EditProfileFragment, or the cast throws ClassCastException.
     */
    public final int action;
    public final BaseDialogFragment target;
    public final boolean success;
    /**
     * May be null, in which case the failure branch substitutes its own default text. It is
     * ignored on success.
     */
    public final String message;

    public /* synthetic */ SaveResultRunnable(BaseDialogFragment baseDialogFragment, boolean z, String str, int i) {
        this.action = i;
        this.target = baseDialogFragment;
        this.success = z;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        String str = this.message;
        boolean z = this.success;
        BaseDialogFragment baseDialogFragment = this.target;
        switch (i) {
            case 0:
                SaveDialogFragment saveDialogFragment = (SaveDialogFragment) baseDialogFragment;
                RuntimeChecks.checkNotNullParameter(saveDialogFragment, "this$0");
                ChangePasswordDialogBinding changePasswordDialogBinding = saveDialogFragment.binding;
                RuntimeChecks.checkNotNull(changePasswordDialogBinding);
                // The button is restored before the outcome is handled, so it is usable again when
                // a failure leaves the dialog open.
                changePasswordDialogBinding.btnSave.setEnabled(true);
                ChangePasswordDialogBinding changePasswordDialogBinding2 = saveDialogFragment.binding;
                RuntimeChecks.checkNotNull(changePasswordDialogBinding2);
                changePasswordDialogBinding2.btnSave.setText("保存");
                if (z) {
                    ToastHelper.showSuccess("密码修改成功");
                    saveDialogFragment.dismissDialog(false, false);
                    return;
                } else {
                    // Only null falls back to the default change-failed text; an empty but
                    // non-null message is shown as it is.
                    if (str == null) {
                        str = "修改失败";
                    }
                    ToastHelper.showError(str);
                    return;
                }
            default:
                // Mirrors case 0 for the profile dialog, with its own binding and its own success
                // and failure texts.
                EditProfileFragment editProfileFragment = (EditProfileFragment) baseDialogFragment;
                RuntimeChecks.checkNotNullParameter(editProfileFragment, "this$0");
                EditProfileDialogBinding editProfileDialogBinding = editProfileFragment.binding;
                RuntimeChecks.checkNotNull(editProfileDialogBinding);
                editProfileDialogBinding.btnSave.setEnabled(true);
                EditProfileDialogBinding editProfileDialogBinding2 = editProfileFragment.binding;
                RuntimeChecks.checkNotNull(editProfileDialogBinding2);
                editProfileDialogBinding2.btnSave.setText("保存");
                if (z) {
                    ToastHelper.showSuccess("保存成功");
                    editProfileFragment.dismissDialog(false, false);
                    return;
                } else {
                    if (str == null) {
                        str = "保存失败";
                    }
                    ToastHelper.showError(str);
                    return;
                }
        }
    }
}
