/*
 * Runs once per process before any activity: it prepares ToastHelper, registers
 * ToastActivityTracker for lifecycle callbacks, copies a saved token into ApiClient, then calls
 * a_2.a.d().
 */
package cn.norbevia.mxjpad

import android.app.Application
import app.api.ApiClient
import app.login.TokenStore
import app.ui.ToastActivityTracker
import app.ui.ToastHelper
import o2.k_2
import p6.a_2

class MxjPadApplication : Application(), k_2 {

    override fun onCreate() {
        super.onCreate()
        // Touches ToastHelper so it is initialised before any activity starts
        ToastHelper.handler
        registerActivityLifecycleCallbacks(ToastActivityTracker())
        val savedToken = TokenStore.prefs(this).getString("mxjpad_token", null)
        // Without a saved token, ApiClient.token is left as it is.
        if (savedToken != null) { ApiClient.token = savedToken }
        a_2.a.d()
    }
}
