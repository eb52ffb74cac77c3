package cn.norbevia.mxjpad

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.client.ClientSearchFragment
import app.report.InspectionListFragment
import app.report.PhotoPickerDialog
import app.report.PhotoViewHolder
import app.report.ReportDetailFragment
import app.report.ReportDetailFragment2
import app.report.ReportEditFragment
import cn.norbevia.mxjpad.TestSupport.shows
import cn.norbevia.mxjpad.auth.LoginActivity
import cn.norbevia.mxjpad.TestSupport.waitUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Store
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL

/** The health-check tab (tab 4): create, list, detail, edit, delete and the institution settings, through the app's views. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class HealthCheckTest {
    @After
    fun closeActivities() = TestSupport.closeAll()

    private val stub = Backend.start()
    /** A fresh user per test, so each sees only its own reports. */
    private val phone = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
    /**
     * Set by openTab; being lateinit, any http call made before openTab throws instead of sending
     * an empty token.
     */
    private lateinit var token: String
    /**
     * Set by openTab and read by current, screen and the tests; it stays unset until openTab runs.
     */
    private lateinit var activity: MainActivity

    // ------------------------------------------------------------ data in the stand-in

    private fun http(method: String, path: String, body: String? = null) = TestSupport.api(token, method, path, body)

    /**
     * Uses the host JDK's java.awt and javax.imageio rather than Android's Bitmap to make a 64x48
     * solid-colour JPEG, and encodes a fresh array on each call.
     */
    private fun jpeg(): ByteArray {
        val img = java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB)
        img.graphics.apply { color = java.awt.Color.PINK; fillRect(0, 0, 64, 48) }
        return ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "jpg", it) }.toByteArray()
    }

    /** A client of the logged-in user with [photos] photos linked; returns its id. */
    private fun client(name: String, photos: Int = 2): Int {
        // Created through the API as the logged-in user, so the client belongs to [phone]; the new
        // id is read from data.id of the reply.
        val id = http("POST", "/api/clients", """{"name":"$name","phone":"13700009876","age":35}""").getJSONObject("data").getInt("id")
        val owner = stub.store.users[phone]!!.id
        // With photos = 0 the range 1..0 is empty, so no photo is stored and the link request
        // below sends an empty array.
        val ids = (1..photos).map {
            // Choosing the id and inserting the photo happen under one monitor on the store, so
            // other code that locks the store cannot pick the same id in between.
            synchronized(stub.store) {
                // One past the largest existing key, or 1 when the store has no photos: keys {3,
                // 7} give 8.
                val pid = (stub.store.photos.keys.maxOrNull() ?: 0) + 1
                // Each photo gets its own freshly encoded JPEG, is filed under the owner and
                // carries the same fixed timestamp.
                stub.store.photos[pid] = Store.Photo(pid, owner, "$pid.jpg", "2024-05-01T10:00:00+08:00", jpeg())
                pid
            }
        }
        // joinToString uses ", " by default, so ids 4 and 5 send {"photoIds":[4, 5]}, and no ids
        // send [].
        http("POST", "/api/client-photos/$id", """{"photoIds":[${ids.joinToString()}]}""")
        return id
    }

    /**
     * Page 1 holds up to 50 reports; since each test has its own phone, its length counts only the
     * reports made in that test.
     */
    private fun reports() = http("GET", "/api/health-check-reports?page=1&pageSize=50").getJSONArray("data")

    // ------------------------------------------------------------ the app

    private fun current(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.content_container)

    /** Saved session of a VIP user, main window, tab 4 clicked; returns the list once it has loaded. */
    private fun openTab(): InspectionListFragment {
        // The returned token is kept for the direct API calls made by http.
        token = TestSupport.savedSession(RuntimeEnvironment.getApplication(), phone, "secret44")
        stub.setVip(phone, true)
        // A package-level variable, so it survives from one test to the next in the same sandbox;
        // MainWindowTest zeroes it the same way before clicking a VIP tab.
        app.photo.lastVipCheck = 0L
        // The app's start: the login screen hands the saved session to the API client and opens the main window.
        val login = TestSupport.open(LoginActivity::class.java)
        // nextStartedActivity returns the intent the login screen started; component!! fails if
        // that intent has no explicit component.
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // Robolectric only records the intent started above, so the main window has to be opened
        // here.
        activity = TestSupport.open(MainActivity::class.java)
        activity.binding.tabContainer.getChildAt(4).performClick()
        // The as? cast keeps the condition false while some other fragment is still showing.
        waitUntil { (current() as? InspectionListFragment)?.viewModel?.loading?.value == false }
        val list = current() as InspectionListFragment
        // The wait ends on either reports or an error, so a failed load shows up in a later
        // assertion rather than as a timeout.
        waitUntil { list.viewModel.reports.value != null || list.viewModel.error.value != null }
        return list
    }

    /**
     * The whole decor view, so searches cover any view in the window, not only the content
     * container.
     */
    private fun screen() = activity.window.decorView

    /**
     * Dialogs have a window of their own, so their buttons are not inside screen().
     */
    private fun dialogView() = ShadowDialog.getLatestDialog().window!!.decorView

    /** The clickable view under [root] whose own text is [text]. */
    private fun clickText(root: View, text: String) {
        // Depth-first in child order; returns the first clickable TextView, Buttons included,
        // whose text equals [text] exactly.
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text && v.isClickable) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // The !! fails the test when no such view exists.
        find(root)!!.performClick()
    }

    /**
     * Each of the eight rows of scoresContainer is a LinearLayout whose second child is the
     * SeekBar; the order matches typed and the report's fields from vulvar to cervix.
     */
    private fun seekBars(edit: ReportEditFragment) =
        (0 until 8).map { (edit.binding.scoresContainer.getChildAt(it) as LinearLayout).getChildAt(1) as SeekBar }

    private fun RecyclerView.laidOut(): RecyclerView {
        // A RecyclerView creates its row views during layout, so without this pass getChildAt and
        // findViewHolderForAdapterPosition would find nothing.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 1000)
        return this
    }

    /** Waits for the detail screen of a loaded report with its page drawn. */
    private fun detail(): ReportDetailFragment2 {
        // A non-null photoBitmap shows that the report has loaded and its page has been drawn.
        waitUntil { (current() as? ReportDetailFragment2)?.photoBitmap != null }
        return current() as ReportDetailFragment2
    }

    /**
     * These sum to 643, a mean of 80.375, and the edit screen shows the total as "80".
     */
    private val typed = intArrayOf(90, 85, 70, 60, 75, 80, 95, 88)

    @Test
    fun createAReportWithScoresAndTwoPhotosThenSeeItInTheListAndDetail() {
        val list = openTab()
        client("王丽")
        list.binding!!.btnAdd.performClick()
        waitUntil { current() is ReportEditFragment }
        val edit = current() as ReportEditFragment
        assertEquals("新建检查报告", edit.binding.titleText.text.toString())

        edit.binding.clientBtn.performClick()
        // Waits for the child fragment tagged client_picker to exist and for its adapter's a() to
        // return 1.
        waitUntil { (edit.childFragmentManager.findFragmentByTag("client_picker") as? ClientSearchFragment)?.adapter?.a() == 1 }
        val picker = edit.childFragmentManager.findFragmentByTag("client_picker") as ClientSearchFragment
        val row = picker.binding.clientList.laidOut().getChildAt(0)
        assertTrue(shows(row, "王丽"))
        row.performClick()
        // options grows to the number of photos that client() linked to the chosen client, two
        // here.
        waitUntil { edit.options.size == 2 }
        assertEquals("王丽", edit.binding.clientNameText.text.toString())

        seekBars(edit).forEachIndexed { i, s -> s.progress = typed[i] }
        assertEquals("80", edit.binding.totalScoreText.text.toString())

        edit.binding.photoVulvarBtn.performClick()
        waitUntil { edit.childFragmentManager.findFragmentByTag("photo_picker") != null }
        val photos = edit.childFragmentManager.findFragmentByTag("photo_picker") as PhotoPickerDialog
        val grid = photos.binding.photoList.laidOut()
        // Both holders have to exist, which the laidOut pass above ensures.
        for (i in 0 until 2) (grid.findViewHolderForAdapterPosition(i) as PhotoViewHolder).photoImage.performClick()
        assertEquals("确定 2/2 张", photos.binding.btnAssociate.text.toString())
        photos.binding.btnAssociate.performClick()
        assertEquals("2/2", edit.binding.vulvarCountText.text.toString())
        edit.binding.chiefComplaintInput.setText("干涩不适")
        edit.binding.btnSave.performClick()

        val shown = detail()
        // Index 0 is this test's only report.
        val saved = reports().getJSONObject(0)
        assertEquals("王丽", saved.getString("client_name"))
        assertEquals(80, saved.getInt("total_score"))
        assertEquals(2, saved.getInt("photo_count"))
        val report = shown.report!!
        assertEquals(typed.toList(), listOf(report.scoreVulvar, report.scoreInner, report.scoreElastic, report.scoreMoisture,
            report.scoreControl, report.scoreTightness, report.scoreColor, report.scoreCervix))
        // The page drawn holds the radar: its last polygon reaches 90% of the outer ring on the first (vulvar) axis.
        val rings = Regex("""Path \[Point\(([-\d.]+),([-\d.]+),MOVE_TO\), Point\([-\d.]+,[-\d.]+,LINE_TO\), Point\([-\d.]+,([-\d.]+),LINE_TO\)""")
            .findAll(shadowOf(shown.photoBitmap!!).description).map { it.groupValues[3].toFloat() - it.groupValues[2].toFloat() }.toList()
        // For each path in the drawn page that matches, rings holds the third point's y minus the
        // first point's y; the largest counts as the outer ring and the last one drawn as the
        // score polygon, so the ratio 0.90 matches the vulvar score of 90.
        assertEquals(0.90f, rings.last() / rings.max(), 0.01f)

        activity.onBackPressedDispatcher.onBackPressed()
        // Waiting for the chief complaint text means the list has reloaded with the new report in
        // it.
        waitUntil { current() is InspectionListFragment && shows(screen(), "干涩不适") }
        assertTrue(shows(screen(), "王丽"))
        assertTrue(shows(screen(), saved.getString("report_no")))
    }

    @Test
    fun editAScoreFromTheDetail() {
        val list = openTab()
        val cid = client("赵敏")
        val pid = http("GET", "/api/health-check-reports/available-photos/$cid").getJSONArray("data").getJSONObject(0).getInt("id")
        val id = http("POST", "/api/health-check-reports", """{"clientId":$cid,"scores":{"vulvar":70,"inner":70,"elastic":70,
            "moisture":70,"control":70,"tightness":70,"color":70,"cervix":70},"photos":{"inner":[{"id":$pid}]}}""").getJSONObject("data").getInt("id")
        // Opens the detail directly, without going through the list.
        activity.openHealthCheckDetail(id)
        detail()
        clickText(screen(), "编辑")
        // A single inner photo shows that the edit form has loaded the report's existing photo.
        waitUntil { (current() as? ReportEditFragment)?.innerPhotos?.size == 1 }
        val edit = current() as ReportEditFragment
        assertEquals("编辑检查报告", edit.binding.titleText.text.toString())
        // Index 2 is the elastic score in the SeekBar order.
        assertEquals(70, seekBars(edit)[2].progress)
        seekBars(edit)[2].progress = 30
        // Seven scores of 70 plus one of 30 sum to 520, and 520 / 8 = 65.
        assertEquals("65", edit.binding.totalScoreText.text.toString())
        edit.binding.btnSave.performClick()

        waitUntil { (current() as? ReportDetailFragment2)?.report?.scoreElastic == 30 }
        val saved = http("GET", "/api/health-check-reports/$id").getJSONObject("data")
        assertEquals(30, saved.getInt("score_elastic"))
        assertEquals(1, saved.getJSONArray("photos").length())
        // Still one report, so saving the edit updated the report instead of adding a second.
        assertEquals(1, reports().length())
    }

    @Test
    fun institutionSettingsAreSavedAndShownAgain() {
        val list = openTab()
        list.binding!!.btnSettings.performClick()
        // The settings dialog lives in the list's child fragment manager; a non-null binding means
        // its views exist.
        waitUntil { (list.childFragmentManager.findFragmentByTag("report_settings") as? ReportDetailFragment)?.binding != null }
        var dialog = list.childFragmentManager.findFragmentByTag("report_settings") as ReportDetailFragment
        dialog.binding!!.reportTitleInput.setText("私密健康检查报告")
        dialog.binding!!.institutionNameInput.setText("美丽诊所")
        dialog.binding!!.institutionPhoneInput.setText("010-12345678")
        dialog.binding!!.btnSave.performClick()
        // The dialog is gone once the save has finished.
        waitUntil { list.childFragmentManager.findFragmentByTag("report_settings") == null }
        val saved = http("GET", "/api/reports/institution").getJSONObject("data")
        assertEquals("私密健康检查报告", saved.getString("report_title"))
        assertEquals("美丽诊所", saved.getString("institution_name"))

        list.binding!!.btnSettings.performClick()
        // The reopened dialog fills its fields asynchronously, so the test waits for the saved
        // phone value to appear.
        waitUntil {
            val d = list.childFragmentManager.findFragmentByTag("report_settings") as? ReportDetailFragment
            d?.binding?.institutionPhoneInput?.text?.toString() == "010-12345678"
        }
        // A new dialog instance, so the reference is looked up again.
        dialog = list.childFragmentManager.findFragmentByTag("report_settings") as ReportDetailFragment
        assertEquals("私密健康检查报告", dialog.binding!!.reportTitleInput.text.toString())
    }

    @Test
    fun deleteAReportFromTheDetailAfterConfirming() {
        openTab()
        val cid = client("李娜", photos = 0)
        // Only the vulvar score is sent, and no photos.
        val id = http("POST", "/api/health-check-reports", """{"clientId":$cid,"scores":{"vulvar":50}}""").getJSONObject("data").getInt("id")
        activity.openHealthCheckDetail(id)
        detail()
        clickText(screen(), "删除")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Searched in the dialog's own view, since the detail screen's button carries the same
        // text.
        clickText(dialogView(), "删除")
        waitUntil { current() is InspectionListFragment }
        waitUntil { reports().length() == 0 }
        // A raw connection, so the HTTP status code itself is checked.
        assertEquals(404, (URL(stub.baseUrl() + "/api/health-check-reports/$id").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer $token") }.responseCode)
    }

    @Test
    fun savingWithoutAClientIsRefusedAndAPickerKeepsAtMostTwoPhotos() {
        val list = openTab()
        client("孙悦", photos = 3)
        list.binding!!.btnAdd.performClick()
        waitUntil { current() is ReportEditFragment }
        val edit = current() as ReportEditFragment
        edit.binding.btnSave.performClick()
        waitUntil { shows(screen(), "请选择客户") }
        // A refused save leaves no loading overlay behind.
        assertEquals(View.GONE, edit.binding.loadingOverlay.visibility)
        assertEquals(0, reports().length())

        edit.binding.clientBtn.performClick()
        waitUntil { (edit.childFragmentManager.findFragmentByTag("client_picker") as? ClientSearchFragment)?.adapter?.a() == 1 }
        (edit.childFragmentManager.findFragmentByTag("client_picker") as ClientSearchFragment).binding.clientList.laidOut().getChildAt(0).performClick()
        waitUntil { edit.options.size == 3 }
        edit.binding.photoCervixBtn.performClick()
        waitUntil { edit.childFragmentManager.findFragmentByTag("photo_picker") != null }
        val photos = edit.childFragmentManager.findFragmentByTag("photo_picker") as PhotoPickerDialog
        val grid = photos.binding.photoList.laidOut()
        // Three photos are clicked, yet the label still reads 2/2, so the third click adds
        // nothing.
        for (i in 0 until 3) (grid.findViewHolderForAdapterPosition(i) as PhotoViewHolder).photoImage.performClick()
        assertEquals("确定 2/2 张", photos.binding.btnAssociate.text.toString())
        photos.binding.btnAssociate.performClick()
        assertEquals("2/2", edit.binding.cervixCountText.text.toString())
        // options[2] is the third photo clicked, and it must not be among the kept photos.
        assertFalse(edit.cervixPhotos.any { it.id == edit.options[2].id })
    }
}
