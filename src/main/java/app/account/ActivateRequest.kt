package app.account

import app.api.ChangePassword
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun activateRequest(
    key: String,
    deviceId: String,
    callback: (Boolean, String?) -> Unit,
) {
    // The network call runs on the IO dispatcher; the callback then runs back on the caller's
    // context. An error takes precedence over a message.
    val r = withContext(Dispatchers.IO) { ChangePassword(key, deviceId) }
    callback(r.success, r.error ?: r.message)
}
