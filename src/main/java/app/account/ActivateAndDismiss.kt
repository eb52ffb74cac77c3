package app.account

import app.api.UpdateProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun activateAndDismiss(
    key: String,
    deviceId: String,
    phone: String,
    viewModel: LoadProfileTask,
    callback: (Boolean, String?) -> Unit,
) {
    // The view model is closed only after a successful update, and before the callback runs. The
    // callback still fires on failure, with the error or else the message.
    val r = withContext(Dispatchers.IO) { UpdateProfile(key, deviceId, phone) }
    if (r.success) viewModel.close()
    callback(r.success, r.error ?: r.message)
}
