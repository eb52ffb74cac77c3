package app.login

import app.api.ApiClient
import cn.norbevia.mxjpad.auth.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun registerCoroutine(activity: LoginActivity, phone: String, code: String, password: String, smsId: String) {
    // Registration reuses the login result handler, so a successful registration is treated like a
    // sign-in.
    val response = withContext(Dispatchers.IO) { ApiClient.register(phone, code, password, smsId) }
    activity.handleLoginResult(response)
}
