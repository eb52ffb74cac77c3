/*
 * Handles a button of the login screen's captcha dialog: it reads and trims the typed captcha,
 * then either warns and resets the SMS button when nothing was entered, or disables the button and
 * launches SendSmsTask in the activity's lifecycle scope. The phone number and captcha response
 * are captured at construction, so the captchaId sent is the one from the response this dialog was
 * built with.
 */
package app.login;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import app.api.CaptchaResponse;
import cn.norbevia.mxjpad.auth.LoginActivity;
import l5.CoroutineScopes;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;
import app.ui.ToastHelper;

// 点击监听器：提交输入的验证码并请求短信。
public final class CaptchaDialogListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final LoginActivity activity;
    public final String phone;
    public final CaptchaResponse response;

    public CaptchaDialogListener(EditText editText, LoginActivity login,
            String phone, CaptchaResponse response2) {
        this.editText = editText;
        this.activity = login;
        this.phone = phone;
        this.response = response2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The which argument is ignored, so every dialog button using this listener submits in the
        // same way.
        String captcha = null;
        Editable editable;
        String text;
        // A missing EditText or text leaves captcha null. That is treated like empty input: a
        // warning, no request, and the SMS button back for another try (the dialog closes).
        if (editText != null) {
            editable = editText.getText();
            if (editable != null) {
                text = editable.toString();
                if (text != null) {
                    captcha = StringsKt.trim(text).toString();
                }
            }
        }
        if (captcha == null || captcha.length() == 0) {
            ToastHelper.showWarning("请输入验证码");
            LoginActivity.resetSmsButton(activity);
        } else {
            // response and its data are dereferenced without checks; the captchaId travels with
            // the typed code to SendSmsTask.
            String captchaKey = response.data.captchaId;
            // Disabled before the launch so the button cannot start a second request while this
            // one is pending.
            activity.binding.btnGetSms.setEnabled(false);
            BuildersKt.launch(CoroutineScopes.lifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendSmsTask(phone, captchaKey, captcha, activity, null));
        }
    }
}
