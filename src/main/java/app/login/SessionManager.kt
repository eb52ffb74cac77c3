package app.login

import android.content.Context
import app.api.ApiClient

/** The saved login session: the is_logged_in flag in mxj_settings and the token in TokenStore. */
object SessionManager {
    /** Forgets the session: the flag off, the stored token removed and the in-memory token cleared. */
    fun logout(context: Context) {
        context.getSharedPreferences("mxj_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", false)
            .apply()
        TokenStore.prefs(context).edit().remove("mxjpad_token").apply()
        ApiClient.token = null
    }
}
