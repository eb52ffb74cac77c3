package app.login

import android.content.Context
import android.content.SharedPreferences

/** The preference file that holds the session token ("mxjpad_token") and the user's phone. */
object TokenStore {
    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("mxjpad_prefs", Context.MODE_PRIVATE)
}
