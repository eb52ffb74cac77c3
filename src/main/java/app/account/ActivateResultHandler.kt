package app.account

import app.api.ActivateVip
import app.photo.ViewModel
import app.ui.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun activateResultHandler (key: String, dialog: ActivationDialogFragment) {
    // Activation runs on the IO dispatcher. The result is then handled on the caller's context.
    val r = withContext(Dispatchers.IO) { ActivateVip(key) }
    if (r.success) {
        ToastHelper.showSuccess(r.message ?: "激活成功")
        // On success the shared running state and elapsed time are reset before the dialog is
        // dismissed.
        ViewModel.isRunning = false
        ViewModel.elapsedMillis = 0L
        dialog.dismiss()
    } else {
        // The error is preferred, then the message, then a fixed fallback text.
        ToastHelper.showError(
            r.error ?: r.message ?: "激活失败"
        )
    }
}
