/*
 * Click handler shared by the activation dialog's buttons, with the action index chosen at
 * construction. Action 0 closes the dialog. Any other value reads the typed code and passes it
 * through StringUtils2.trim. If the result is non-empty, it launches ActivateResultHandler in the
 * fragment's coroutine scope with that code. Otherwise it shows a warning and does nothing else.
 */
package app.account;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import h4.RuntimeChecks;
import app.text.StringUtils2;
import l5.CoroutineScopes;
import app.ui.ToastHelper;

public final class ActivationCodeClick implements View.OnClickListener {
    public final int action;
    public final ActivationDialogFragment owner;

    public /* synthetic */ ActivationCodeClick(ActivationDialogFragment activationDialogFragment, int i) {
        this.action = i;
        this.owner = activationDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String obj;
        int i = this.action;
        ActivationDialogFragment activationDialogFragment = this.owner;
        switch (i) {
            case 0:
                RuntimeChecks.checkNotNullParameter(activationDialogFragment, "this$0");
                activationDialogFragment.dismissDialog(false, false);
                return;
            default:
                RuntimeChecks.checkNotNullParameter(activationDialogFragment, "this$0");
                EditText editText = activationDialogFragment.codeInput;
                if (editText == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("codeInput");
                    throw null;
                }
                Editable text = editText.getText();
                // A null Editable and a null trim result both fall back to an empty string. A
                // missing entry therefore reaches the same length-0 rejection below as an empty
                // one.
                if (text == null || (obj = StringUtils2.trim(text.toString()).toString()) == null) {
                    obj = "";
                }
                if (obj.length() == 0) {
                    ToastHelper.showWarning("请输入激活码");
                    return;
                } else {
                    // Only the trimmed code is passed on, together with the owning fragment.
                    RuntimeChecks.launch(CoroutineScopes.getScope(activationDialogFragment), null, new ActivateResultHandler(obj, activationDialogFragment, null), 3);
                    return;
                }
        }
    }
}
