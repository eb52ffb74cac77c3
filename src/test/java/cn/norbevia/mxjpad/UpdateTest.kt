package cn.norbevia.mxjpad

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import cn.norbevia.mxjpad.TestSupport.shows
import cn.norbevia.mxjpad.TestSupport.waitUntil
import cn.norbevia.mxjpad.update.AppUpdateService
import java.io.File
import kotlin.random.Random
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** App update from the settings entry "检查更新": the check, the download service and the install prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class UpdateTest {
    private val store = Backend.start().store
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aNewerVersionIsOfferedDownloadedIntactAndInstalled() {
        // The fixed seed makes the bytes the same on every run, and the same bytes are compared
        // with the downloaded file at the end.
        val apk = Random(7).nextBytes(150_000)
        store.appVersionName = "2.0.1"; store.appUpdateLog = "新增报告导出"; store.appApk = apk; store.appVersionCode = 9
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (_, profile) = SettingsScreen.open("13922220001")
        SettingsScreen.click(profile.requireView(), "检查更新")
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("发现新版本 v2.0.1", shadowOf(dialog).title)
        assertEquals("新增报告导出", shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var start: Intent? = null
        // Each poll takes the next recorded service start, so the loop stops on the first one and
        // keeps it in start.
        waitUntil { start = shadowOf(app).nextStartedService; start != null }
        assertEquals(AppUpdateService::class.java.name, start!!.component!!.className)
        // Robolectric only records startService intents, so the test builds the service from the
        // recorded intent and runs its start command itself (flags 0, startId 1).
        val service = Robolectric.buildService(AppUpdateService::class.java, start).create().startCommand(0, 1).get()
        var install: Intent? = null
        // The longer limit allows time for the download, which runs on a real thread.
        waitUntil(20_000) { install = shadowOf(app).nextStartedActivity; install != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // This URI's path leads to the same cache file that the next assertions read.
        assertEquals("content://cn.norbevia.mxjpad.fileprovider/update/appvendorpad_update.apk", install!!.dataString)
        assertTrue(install!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertArrayEquals(apk, File(service.cacheDir, "update/appvendorpad_update.apk").readBytes())
        val done = shadowOf(service.notificationManager!!).getNotification(1001)
        assertEquals("v2.0.1 下载完成", done.extras.getString("android.title"))
    }

    @Test
    fun noNewerVersionShowsNoDialog() {
        store.appVersionCode = 5; store.appApk = ByteArray(10)
        val (activity, profile) = SettingsScreen.open("13922220002")
        SettingsScreen.click(profile.requireView(), "检查更新")
        waitUntil { shows(activity.window.decorView, "已是最新版本") }
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(app).nextStartedService)
    }
}
