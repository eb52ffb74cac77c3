/*
 * Holds the coroutine behind SmsLoginTask. It sends the phone number and the typed SMS code to
 * ApiClient.loginWithCode on the IO dispatcher, then passes the result to handleLoginResult.
 */
package app.login

import app.api.ApiClient
import cn.norbevia.mxjpad.auth.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun resetPasswordCoroutine(activity: LoginActivity, phone: String, newPassword: String) {
    val response = withContext(Dispatchers.IO) { ApiClient.loginWithCode(phone, newPassword) }
    activity.handleLoginResult(response)
}

/** The launch block LoginClickListener starts for a login with the SMS code. */
class SmsLoginTask(val activity: LoginActivity, val phone: String, val code: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The code field is passed through as resetPasswordCoroutine's newPassword argument, which
     * reaches loginWithCode unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) = resetPasswordCoroutine(activity, phone, code)
}
