/*
 * Submits the edit-profile dialog. Action 0 closes it. Any other value reads the nickname, shop
 * name and shop address, then locks the save button with a saving label. It then launches
 * ActivateAndDismiss in the view model's scope with the three strings, the view model, and a
 * CallbackAdapter built with code 7 around the fragment. SaveResultRunnable's default branch
 * restores this same button and closes the dialog on success.
 */
package app.account;

import android.view.View;
import app.camera.CallbackAdapter;
import h4.RuntimeChecks;
import androidx.lifecycle.ViewModelKt;
import u.HashUtils;
import app.ui.binding.EditProfileDialogBinding;

public final class ProfileSaveClick implements View.OnClickListener {
    public final int action;
    public final EditProfileFragment owner;

    public /* synthetic */ ProfileSaveClick(EditProfileFragment editProfileFragment, int i) {
        this.action = i;
        this.owner = editProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        EditProfileFragment editProfileFragment = this.owner;
        switch (i) {
            case 0:
                RuntimeChecks.checkNotNullParameter(editProfileFragment, "this$0");
                editProfileFragment.dismissDialog(false, false);
                return;
            default:
                RuntimeChecks.checkNotNullParameter(editProfileFragment, "this$0");
                EditProfileDialogBinding editProfileDialogBinding = editProfileFragment.binding;
                RuntimeChecks.checkNotNull(editProfileDialogBinding);
                // No field is validated here, unlike the password dialog: empty strings for any of
                // the three inputs are sent as they are.
                String textOrEmpty = HashUtils.getText(editProfileDialogBinding.nicknameInput);
                EditProfileDialogBinding editProfileDialogBinding2 = editProfileFragment.binding;
                RuntimeChecks.checkNotNull(editProfileDialogBinding2);
                String textOrEmpty2 = HashUtils.getText(editProfileDialogBinding2.shopNameInput);
                EditProfileDialogBinding editProfileDialogBinding3 = editProfileFragment.binding;
                RuntimeChecks.checkNotNull(editProfileDialogBinding3);
                String textOrEmpty3 = HashUtils.getText(editProfileDialogBinding3.shopAddressInput);
                EditProfileDialogBinding editProfileDialogBinding4 = editProfileFragment.binding;
                RuntimeChecks.checkNotNull(editProfileDialogBinding4);
                // Locked before the launch so a double tap cannot save twice. SaveResultRunnable
                // sets the label back to the normal save text.
                editProfileDialogBinding4.btnSave.setEnabled(false);
                EditProfileDialogBinding editProfileDialogBinding5 = editProfileFragment.binding;
                RuntimeChecks.checkNotNull(editProfileDialogBinding5);
                editProfileDialogBinding5.btnSave.setText("保存中...");
                // The launch uses this view model's scope, so the save is cancelled only when the
                // view model is cleared, not when the dialog view is destroyed.
                LoadOnceViewModel loadOnceViewModel = (LoadOnceViewModel) editProfileFragment.viewModel.getValue();
                CallbackAdapter callbackAdapter = new CallbackAdapter(7, editProfileFragment);
                RuntimeChecks.launch(ViewModelKt.getViewModelScope(loadOnceViewModel), null, new ActivateAndDismiss(textOrEmpty, textOrEmpty2, textOrEmpty3, loadOnceViewModel, callbackAdapter, null), 3);
                return;
        }
    }
}
