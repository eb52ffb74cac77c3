package app.login

import app.api.ApiClient
import cn.norbevia.mxjpad.auth.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loginCoroutine(activity: LoginActivity, phone: String, password: String) {
    // The network call runs on the IO dispatcher; the result is handed back on the caller's
    // context.
    val response = withContext(Dispatchers.IO) { ApiClient.login(phone, password) }
    activity.handleLoginResult(response)
}
