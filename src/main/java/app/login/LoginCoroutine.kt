/*
 * Holds the coroutine for a password login: PasswordLoginTask.invoke sends phone and password on
 * the IO dispatcher and returns the response to the activity.
 */
package app.login

import app.api.ApiClient
import cn.norbevia.mxjpad.auth.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loginCoroutine(activity: LoginActivity, phone: String, password: String) {
    val response = withContext(Dispatchers.IO) { ApiClient.login(phone, password) }
    // Success and failure are both left to handleLoginResult; nothing here checks the response.
    activity.handleLoginResult(response)
}

/** The launch block LoginClickListener starts for a password login. */
class PasswordLoginTask(val activity: LoginActivity, val phone: String, val password: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loginCoroutine(activity, phone, password)
}
