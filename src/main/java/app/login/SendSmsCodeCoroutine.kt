/*
 * Sends the SMS code request once the captcha has been typed. SendSmsTask.invoke runs
 * sendSmsCodeCoroutine, which calls ApiClient.sendSmsCode on the IO dispatcher and then, back on
 * the caller's context, either starts the resend countdown or resets the button.
 */
package app.login

import app.api.ApiClient
import app.ui.ToastHelper
import cn.norbevia.mxjpad.auth.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun sendSmsCodeCoroutine(phone: String, ticket: String?, purpose: String, activity: LoginActivity) {
    val response = withContext(Dispatchers.IO) { ApiClient.sendSmsCode(phone, ticket, purpose) }
    if (response.success) {
        ToastHelper.showSuccess("验证码已发送")
        // The button stays disabled while the countdown runs; the started timer is kept on the
        // activity.
        activity.binding.btnGetSms.isEnabled = false
        activity.smsCountdown = SmsCountdownTimer(activity).start()
    } else {
        ToastHelper.showError("发送失败: ${response.error}")
        // On failure the button is reset, so the user can request again.
        activity.resetSmsButton()
    }
}

/** The launch block CaptchaDialogListener starts once the captcha is typed. */
class SendSmsTask(val phone: String, val captchaKey: String?, val captcha: String, val activity: LoginActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendSmsCodeCoroutine(phone, captchaKey, captcha, activity)
}
