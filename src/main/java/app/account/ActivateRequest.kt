/*
 * Sends a ChangePassword request built from key and deviceId on the IO dispatcher and hands the
 * success flag and a message to a callback; ActivateRequest is the suspend block holding those
 * values, and unlike ActivateAndDismiss it touches no view model.
 */
package app.account

import app.api.ApiClient.run as call
import app.api.ApiResponse
import app.api.ChangePassword
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun activateRequest(
    key: String,
    deviceId: String,
    callback: (Boolean, String?) -> Unit,
) {
    val r = withContext(Dispatchers.IO) { call<ApiResponse>(ChangePassword(key, deviceId, null)) }
    // The text is error if set, else message, else null.
    callback(r.success, r.error ?: r.message)
}

/** The launch block ChangePasswordClick starts: changes the password (current one, new one). */
class ActivateRequest(val key: String, val deviceId: String, val callback: Function2<Any?, Any?, Any?>,
    completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activateRequest(key, deviceId) { ok, message -> callback.invoke(ok, message) }
}
