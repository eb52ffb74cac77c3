package app.login

import app.api.ApiClient
import cn.norbevia.mxjpad.auth.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun resetPasswordCoroutine(activity: LoginActivity, phone: String, newPassword: String) {
    // The new password is passed to loginWithCode, and the result goes through the same handler as
    // login.
    val response = withContext(Dispatchers.IO) { ApiClient.loginWithCode(phone, newPassword) }
    activity.handleLoginResult(response)
}
