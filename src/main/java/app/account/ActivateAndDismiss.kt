/*
 * Sends an UpdateProfile request built from key, deviceId and phone on the IO dispatcher, closes
 * the view model on success and reports the outcome to a callback; ActivateAndDismiss is the
 * suspend block that holds these values and passes its untyped Function2 callback through.
 */
package app.account

import app.api.ApiClient.run as call
import app.api.ApiResponse
import app.api.UpdateProfile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun activateAndDismiss(
    key: String,
    deviceId: String,
    phone: String,
    viewModel: LoadProfileTask,
    callback: (Boolean, String?) -> Unit,
) {
    val r = withContext(Dispatchers.IO) { call<ApiResponse>(UpdateProfile(key, deviceId, phone, null)) }
    // close() runs before the callback, and only when the request succeeded.
    if (r.success) viewModel.close()
    // Called on failure as well; the text is error when present, else message, else null.
    callback(r.success, r.error ?: r.message)
}

/** The launch block ProfileSaveClick starts: saves nickname, shop name and shop address. */
class ActivateAndDismiss(val key: String, val deviceId: String, val phone: String, val viewModel: LoadProfileTask,
    val callback: Function2<Any?, Any?, Any?>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        activateAndDismiss(key, deviceId, phone, viewModel) { ok, message -> callback.invoke(ok, message) }
}
