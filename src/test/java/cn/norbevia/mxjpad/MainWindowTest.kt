package cn.norbevia.mxjpad

import android.view.View
import app.ui.SubscribeDialog
import cn.norbevia.mxjpad.TestSupport.shows
import cn.norbevia.mxjpad.TestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The main window: the workbench's figures, tab switching, the back stack, and the paywall before VIP tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class MainWindowTest {
    @After
    fun closeActivities() = TestSupport.closeAll()

    private fun post(token: String, path: String, json: String) =
        TestSupport.api(token, "POST", path, json).also { check(it.getBoolean("success")) { "POST $path: $it" } }

    private fun tab(activity: MainActivity, index: Int) = activity.binding.tabContainer.getChildAt(index).performClick()

    private fun content(activity: MainActivity): View = activity.binding.contentContainer

    @Test
    fun workbenchTabsBackStackAndPaywall() {
        val context = RuntimeEnvironment.getApplication()
        val token = TestSupport.savedSession(context, "13700000001")
        post(token, "/api/clients", """{"name":"王女士","phone":"13711112222","age":35,"gender":"女"}""")
        val li = post(token, "/api/clients", """{"name":"李女士","phone":"13711113333","age":41,"gender":"女"}""").getJSONObject("data").getInt("id")
        // Two records for 李女士 today: 298 + 520.5 = 818.50, shown as "¥818.50" and "2 次".
        for (price in listOf("298", "520.5")) post(token, "/api/services/records", """{"clientId":$li,"serviceDate":"${java.time.LocalDate.now()}",""" +
            """"items":[{"serviceName":"护理","originalPrice":$price,"actualPrice":$price,"quantity":1}]}""")

        val activity = TestSupport.open(MainActivity::class.java)
        // The workbench counts what the stand-in holds for this user; its month card sums the services tab's figures.
        waitUntil { shows(content(activity), "客户") && shows(content(activity), "累计 2") && shows(content(activity), "本月服务 2 次") }
        assertTrue(TestSupport.texts(content(activity)).containsAll(listOf("¥818.50", "2 次")))

        tab(activity, 2)
        waitUntil { activity.selectedTab == 2 }
        tab(activity, 0)
        // Back on tab 0 the figures are shown again.
        waitUntil { activity.selectedTab == 0 && shows(content(activity), "累计 2") }

        // A detail screen goes on the back stack; back returns to the tab.
        activity.openServiceConfig()
        // One back-stack entry for the detail screen.
        waitUntil { activity.supportFragmentManager.backStackEntryCount == 1 }
        activity.onBackPressed()
        waitUntil { activity.supportFragmentManager.backStackEntryCount == 0 }

        // The stand-in answers unpaid: a VIP tab shows the subscribe dialog and stays unselected.
        app.photo.lastVipCheck = 0
        tab(activity, 3)
        // Looked up on each call, as the dialog is added and removed.
        val paywall = { activity.supportFragmentManager.findFragmentByTag("paywall") as SubscribeDialog? }
        waitUntil { paywall() != null }
        assertEquals(0, activity.selectedTab)
        // So does a recent client's row on the workbench: no client detail opens.
        paywall()!!.dismiss()
        waitUntil { paywall() == null }
        // The row text has two spaces between name and phone.
        SettingsScreen.click(content(activity), "王女士  13711112222")
        waitUntil { paywall() != null }
        // The row click opened nothing: tab and back stack are unchanged.
        assertEquals(0, activity.selectedTab)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun anExpiredSessionLeadsBackToLogin() {
        val context = RuntimeEnvironment.getApplication()
        TestSupport.savedSession(context, "13700000002")
        val activity = TestSupport.open(MainActivity::class.java)
        app.api.ApiClient.token = "expired"
        app.photo.lastVipCheck = 0
        tab(activity, 3)
        waitUntil { activity.isFinishing }
        val next = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(cn.norbevia.mxjpad.auth.LoginActivity::class.java.name, next.component!!.className)
        // The logged-in flag is cleared on the way back to login.
        assertTrue(!context.getSharedPreferences("mxj_settings", 0).getBoolean("is_logged_in", true))
    }
}
