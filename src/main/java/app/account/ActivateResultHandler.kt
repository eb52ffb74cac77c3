package app.account

import app.api.ActivateVip
import app.api.ActivationResponse
import app.api.ApiClient.run as call
import app.photo.cachedVip
import app.photo.lastVipCheck
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.ui.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun activateResultHandler (key: String, dialog: ActivationDialogFragment) {
    // Activation runs on the IO dispatcher. The result is then handled on the caller's context.
    val r = withContext(Dispatchers.IO) { call<ActivationResponse>(ActivateVip(key, null)) }
    if (r.success) {
        ToastHelper.showSuccess(r.message ?: "激活成功")
        // On success the cached VIP answer and its time are reset before the dialog is
        // dismissed.
        cachedVip = false
        lastVipCheck = 0L
        dialog.dismiss()
    } else {
        // The error is preferred, then the message, then a fixed fallback text.
        ToastHelper.showError(
            r.error ?: r.message ?: "激活失败"
        )
    }
}

/** The launch block ActivationCodeClick starts for an entered code. */
class ActivateResultHandler(val key: String, val dialog: ActivationDialogFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activateResultHandler(key, dialog)
}
