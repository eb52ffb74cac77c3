/*
 * Gates switching to a tab on the subscription check, reusing the cached result while it is fresh
 * and otherwise refreshing the session on the IO dispatcher.
 */
package app.camera2

import app.login.refreshSessionCoroutine as refreshSession
import app.photo.cachedVip as cachedResult
import app.photo.lastVipCheck as lastCheckTime
import app.ui.SubscribeDialog
import cn.norbevia.mxjpad.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 复核订阅：缓存 5 分钟内直接复用，过期才真跑 refreshSession() */
internal suspend fun checkPaywall(activity: MainActivity, index: Int) {
    // lastCheckTime > 0 forces a refresh before any check has run; a check 4 minutes ago reuses
    // cachedResult, and one 6 minutes ago refreshes.
    val paywallOk = if (System.currentTimeMillis() - lastCheckTime < 5 * 60_000L && lastCheckTime > 0) {
        cachedResult
    } else {
        withContext(Dispatchers.IO) { refreshSession() }
    }
    if (paywallOk) {
        activity.selectTab(index)
    } else {
        SubscribeDialog().show(activity.supportFragmentManager, "paywall")
    }
}
