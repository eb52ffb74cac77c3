/*
 * Holds the coroutine for registration: RegisterTask.invoke calls registerCoroutine, which sends
 * the request on the IO dispatcher and hands the response to the activity's login handler.
 */
package app.login

import app.api.ApiClient
import cn.norbevia.mxjpad.auth.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun registerCoroutine(activity: LoginActivity, phone: String, code: String, password: String, smsId: String) {
    val response = withContext(Dispatchers.IO) { ApiClient.register(phone, code, password, smsId) }
    // The registration response takes the same handleLoginResult path as a password or SMS login,
    // with no separate success check here.
    activity.handleLoginResult(response)
}

/** The launch block LoginClickListener starts for a registration. */
class RegisterTask(val activity: LoginActivity, val phone: String, val code: String, val password: String, val nickname: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = registerCoroutine(activity, phone, code, password, nickname)
}
