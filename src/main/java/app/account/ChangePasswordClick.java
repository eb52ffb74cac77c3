/*
 * Validates and submits the change-password dialog. Action 0 closes the dialog. Any other value
 * reads the current, new and confirmation fields from the binding and checks them in order. It
 * then disables and relabels the save button and launches ActivateRequest in the view model's
 * scope, handing it a CallbackAdapter built with code 6 around the fragment. SaveResultRunnable's
 * case 0 restores this same button once a result is posted.
 */
package app.account;

import android.view.View;
import app.camera.CallbackAdapter;
import h4.RuntimeChecks;
import androidx.lifecycle.ViewModelKt;
import app.ui.ToastHelper;
import u.HashUtils;
import app.ui.binding.ChangePasswordDialogBinding;

public final class ChangePasswordClick implements View.OnClickListener {
    public final int action;
    public final SaveDialogFragment owner;

    public /* synthetic */ ChangePasswordClick(SaveDialogFragment saveDialogFragment, int i) {
        this.action = i;
        this.owner = saveDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SaveDialogFragment saveDialogFragment = this.owner;
        switch (i) {
            case 0:
                RuntimeChecks.checkNotNullParameter(saveDialogFragment, "this$0");
                saveDialogFragment.dismissDialog(false, false);
                return;
            default:
                RuntimeChecks.checkNotNullParameter(saveDialogFragment, "this$0");
                // binding is re-read and null-checked before every use rather than held in one
                // local. Each access throws at once if the binding has been cleared.
                ChangePasswordDialogBinding changePasswordDialogBinding = saveDialogFragment.binding;
                RuntimeChecks.checkNotNull(changePasswordDialogBinding);
                String textOrEmpty = HashUtils.getText(changePasswordDialogBinding.oldPasswordInput);
                ChangePasswordDialogBinding changePasswordDialogBinding2 = saveDialogFragment.binding;
                RuntimeChecks.checkNotNull(changePasswordDialogBinding2);
                String text = HashUtils.getText(changePasswordDialogBinding2.newPasswordInput);
                ChangePasswordDialogBinding changePasswordDialogBinding3 = saveDialogFragment.binding;
                RuntimeChecks.checkNotNull(changePasswordDialogBinding3);
                String text2 = HashUtils.getText(changePasswordDialogBinding3.confirmPasswordInput);
                // Checks run in a fixed order and stop at the first failure: empty current
                // password, then a new password shorter than 6 characters, then a mismatch. For
                // example, current "abc" with new "12345" stops at the length rule, and the
                // confirmation is never compared.
                if (textOrEmpty.length() == 0) {
                    ToastHelper.showWarning("请输入当前密码");
                    return;
                }
                if (text.length() < 6) {
                    ToastHelper.showWarning("新密码至少6位");
                    return;
                }
                // areEqual is exact string equality, so a difference in letter case counts as a
                // mismatch.
                if (!RuntimeChecks.areEqual(text, text2)) {
                    ToastHelper.showWarning("两次密码不一致");
                    return;
                }
                ChangePasswordDialogBinding changePasswordDialogBinding4 = saveDialogFragment.binding;
                RuntimeChecks.checkNotNull(changePasswordDialogBinding4);
                // The button is disabled and given a saving label before the launch, so a second
                // tap cannot submit twice while the request runs.
                changePasswordDialogBinding4.btnSave.setEnabled(false);
                ChangePasswordDialogBinding changePasswordDialogBinding5 = saveDialogFragment.binding;
                RuntimeChecks.checkNotNull(changePasswordDialogBinding5);
                changePasswordDialogBinding5.btnSave.setText("保存中...");
                // The request runs in the view model's scope, not the fragment's. It is cancelled
                // when the view model is cleared rather than when the dialog view goes away.
                RuntimeChecks.launch(ViewModelKt.getViewModelScope((LoadOnceViewModel) saveDialogFragment.viewModel.getValue()), null, new ActivateRequest(textOrEmpty, text, new CallbackAdapter(6, saveDialogFragment), null), 3);
                return;
        }
    }
}
