/*
 * Robolectric tests of the AI quick-read tab against the Backend test server. openTab logs in a
 * VIP user from the launcher and opens tab 7, which shows a usage notice that agreeToNotice
 * accepts. read then chooses a config, supplies a generated PNG through a faked system picker,
 * confirms the disclaimer and records each text the result view goes through, so a streamed
 * reading can be checked piece by piece. Dialogs are found by their tags in the fragment's child
 * fragment manager.
 */
package cn.norbevia.mxjpad

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ai.preanalysis.PhotoPickerSheet
import app.api.ApiClient
import app.jalteren.AnalysisFragment
import app.jalteren.EditDialogFragment
import app.jalteren.HistoryFragment
import app.photo.lastVipCheck
import cn.norbevia.mxjpad.auth.LoginActivity
import cn.norbevia.mxjpad.TestSupport.shows
import cn.norbevia.mxjpad.TestSupport.waitUntil
import coil.result
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileInputStream
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The AI quick read (tab 7): notice, config, photo from the system picker, streamed reading, save, history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class QuickReadTest {
    /**
     * Closes every opened activity after each test.
     */
    @After
    fun closeActivities() = TestSupport.closeAll()

    /**
     * The test application, used for its cache directory, content resolver and preferences.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** A VIP user's app started from the launcher (which restores the saved session), with the quick-read tab opened. */
    private fun openTab(phone: String): Pair<MainActivity, AnalysisFragment> {
        // Saves a login with a password built from the phone number.
        TestSupport.savedSession(app, phone, "pw$phone")
        Backend.start().setVip(phone, true)
        // Resets the process-wide lastVipCheck value before each start.
        lastVipCheck = 0
        val login = TestSupport.open(LoginActivity::class.java)
        val main = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val activity = TestSupport.open(MainActivity::class.java, main)
        // Child 7 of the tab strip is the quick-read tab.
        activity.binding.tabContainer.getChildAt(7).performClick()
        waitUntil { current(activity) is AnalysisFragment }
        return activity to current(activity) as AnalysisFragment
    }

    private fun current(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.content_container)

    /**
     * The view of a dialog fragment with that tag, or null when it is not added, which is what
     * "closed" means in the waits below.
     */
    private fun dialog(f: AnalysisFragment, tag: String): View? =
        (f.childFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.takeIf { it.isAdded }?.view

    /** Clicks the first view under [root] showing [text] (or its nearest clickable parent). */
    private fun clickText(root: View, text: String) {
        // Depth-first search for the first text view whose whole text matches.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // A missing text fails the test with the text that was searched for.
        var v: View = find(root) ?: error("no view shows $text")
        // Climbs to the nearest ancestor with a click listener, because the label itself often is
        // not the clickable view; stops at the root.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }

    private fun agreeToNotice(f: AnalysisFragment) {
        waitUntil { dialog(f, "notice") != null }
        dialog(f, "notice")!!.findViewById<View>(R.id.btn_agree).performClick()
        // The notice is gone once its view is removed.
        waitUntil { dialog(f, "notice") == null }
    }

    /** A PNG of [w]x[h] in one colour behind a content Uri, answered through the system picker. */
    private fun pickPhoto(activity: MainActivity, f: AnalysisFragment, name: String, w: Int, h: Int, rgb: Int) {
        val file = File(app.cacheDir, "$name.png")
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        // Every pixel where x plus y is a multiple of 7 is dark and the rest take the given
        // colour, so the image is not one flat colour.
        for (y in 0 until h) for (x in 0 until w) img.setRGB(x, y, if ((x + y) % 7 == 0) 0x202020 else rgb)
        ImageIO.write(img, "png", file)
        // A content Uri that resolves to the PNG written above, through the shadow resolver
        // registered below.
        val uri = Uri.parse("content://cn.norbevia.mxjpad.test/images/$name.png")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }

        f.binding!!.uploadPlaceholder.performClick()
        waitUntil { dialog(f, "choice_source") != null }
        clickText(dialog(f, "choice_source")!!, "从相册选择")
        // The gallery choice starts an activity for result; the shadow records it instead of
        // running it.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // Answers that request as if the user had picked the PNG.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Picks config [configIndex] and a photo, uploads it, streams the reading; returns each text shown on the way. */
    private fun read(activity: MainActivity, f: AnalysisFragment, name: String, w: Int, h: Int, rgb: Int, configIndex: Int): List<String> {
        val b = f.binding!!
        // The three configs load asynchronously.
        waitUntil { b.configContainer.childCount == 3 }
        b.configContainer.getChildAt(configIndex).performClick()
        assertTrue(b.configContainer.getChildAt(configIndex).isSelected)
        pickPhoto(activity, f, name, w, h, rgb)
        // The photo is uploaded and the loading flag clears before the preview and start button
        // are checked.
        waitUntil { f.viewModel.imageUrl.value != null && f.viewModel.loading.value == false }
        assertEquals(View.VISIBLE, b.imgPreview.visibility)
        assertEquals("✨ 开始解读", b.btnStart.text.toString())

        val pieces = mutableListOf<String>()
        // Records every non-empty text the result view holds after each change, so a streamed
        // reading yields several growing pieces.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, a: Int, c: Int, d: Int) {}
            override fun onTextChanged(s: CharSequence?, a: Int, c: Int, d: Int) {}
            override fun afterTextChanged(s: Editable) { if (s.isNotEmpty()) pieces.add(s.toString()) }
        }
        b.resultText.addTextChangedListener(watcher)
        b.btnStart.performClick()
        waitUntil { dialog(f, "disclaimer") != null }
        // Confirming the disclaimer starts the reading.
        dialog(f, "disclaimer")!!.findViewById<View>(R.id.btn_confirm).performClick()
        // Done once the record has an id, analysis has stopped and the action bar is showing.
        waitUntil { f.viewModel.recordId.value != null && f.viewModel.analyzing.value == false && b.actionBar.visibility == View.VISIBLE }
        // Removed so later changes to the result view are not recorded.
        b.resultText.removeTextChangedListener(watcher)
        return pieces
    }

    @Test
    fun twoPhotosStreamTwoReadingsThatAreSavedListedOpenedAndDeleted() {
        val (activity, f) = openTab("13700007001")
        agreeToNotice(f)
        // Accepting the notice stores the flag that hides it next time.
        assertTrue(app.getSharedPreferences("mxj_settings", 0).getBoolean("jalteRen_hideUsageNotice", false))
        val b = f.binding!!

        val first = read(activity, f, "warm", 40, 30, 0xD08060, 0)
        // At least three pieces show the text arrived in parts and not at once.
        assertTrue("streamed in pieces: $first", first.size >= 3)
        // Each piece starts with the previous one and is longer, so the text only grows.
        first.zipWithNext().forEach { (a, c) -> assertTrue(c.startsWith(a) && c.length > a.length) }
        // The reading names config 0 and the image size as width×height, here 40×30.
        assertTrue(first.last().contains("肤质解读") && first.last().contains("40×30"))
        val firstId = f.viewModel.recordId.value as Int
        b.btnSave.performClick()
        // A saved reading hides the save button.
        waitUntil { shows(activity.window.decorView, "已保存") && b.btnSave.visibility == View.GONE }

        b.btnReanalyze.performClick()
        // Reanalyze clears the photo, so the upload placeholder shows again.
        waitUntil { b.uploadPlaceholder.visibility == View.VISIBLE }
        val second = read(activity, f, "pale", 64, 48, 0x5080E0, 1)
        assertTrue(second.size >= 3)
        // Config 1 and the 64×48 image give a different reading under a new record id.
        assertTrue(second.last().contains("痘痘与瑕疵") && second.last().contains("64×48"))
        assertNotEquals(first.last(), second.last())
        val secondId = f.viewModel.recordId.value as Int
        assertNotEquals(firstId, secondId)
        b.btnSave.performClick()
        waitUntil { b.btnSave.visibility == View.GONE }

        // History: both saved readings, newest first; a row opens its detail.
        b.btnHistory.performClick()
        // Both saved readings are listed, so two rows are awaited.
        waitUntil { (current(activity) as? HistoryFragment)?.binding?.recycler?.childCount == 2 }
        val history = current(activity) as HistoryFragment
        val recycler = history.binding!!.recycler
        assertTrue(shows(recycler, "肤质解读") && shows(recycler, "痘痘与瑕疵"))
        // Row 0 holds the second reading, so the newest is first.
        assertTrue(shows(recycler.getChildAt(0), "痘痘与瑕疵"))
        // Row 1 is the first reading, which the detail below must show.
        recycler.getChildAt(1).performClick()
        waitUntil { (history.childFragmentManager.findFragmentByTag("quick_detail") as EditDialogFragment?)?.view != null }
        val detail = history.childFragmentManager.findFragmentByTag("quick_detail") as EditDialogFragment
        assertEquals("肤质解读", detail.getDetailBinding().detailConfig.text.toString())
        assertTrue(detail.getDetailBinding().detailResult.text.toString().contains("40×30"))
        detail.getDetailBinding().btnClose.performClick()
        waitUntil { history.childFragmentManager.findFragmentByTag("quick_detail") == null }

        // Back to the reading on screen (the second), delete it: history keeps only the first.
        history.binding!!.btnBack.performClick()
        waitUntil { current(activity) is AnalysisFragment }
        val f2 = current(activity) as AnalysisFragment
        // Back restores the second reading still on screen.
        assertEquals(secondId, f2.viewModel.recordId.value)
        f2.binding!!.btnDelete.performClick()
        waitUntil { f2.childFragmentManager.findFragmentByTag("confirm_delete")?.view != null }
        clickText(f2.childFragmentManager.findFragmentByTag("confirm_delete")!!.view!!, "删除")
        waitUntil { shows(activity.window.decorView, "已删除") }
        // Deleting clears the photo from the view model.
        assertNull(f2.viewModel.imageUrl.value)

        f2.binding!!.btnHistory.performClick()
        // Waits for the history request to finish, so the single row comes from the fresh list.
        waitUntil { (current(activity) as? HistoryFragment)?.viewModel?.requesting?.value == false &&
            (current(activity) as HistoryFragment).binding?.recycler?.childCount == 1 }
        val left = (current(activity) as HistoryFragment).binding!!.recycler
        assertTrue(shows(left, "肤质解读"))
        assertFalse(shows(left, "痘痘与瑕疵"))
    }

    @Test
    fun startingWithoutAPhotoWarnsAndACancelledPickChangesNothing() {
        val (activity, f) = openTab("13700007002")
        agreeToNotice(f)
        val b = f.binding!!
        waitUntil { b.configContainer.childCount == 3 }
        // Before a photo and a config are chosen, the button's text names both needs.
        assertEquals("✨ 开始解读（需上传图片+选方向）", b.btnStart.text.toString())
        b.btnStart.performClick()
        waitUntil { shows(activity.window.decorView, "请先上传图片") }
        // The warning shows and no disclaimer opens.
        assertNull(dialog(f, "disclaimer"))

        b.uploadPlaceholder.performClick()
        waitUntil { dialog(f, "choice_source") != null }
        clickText(dialog(f, "choice_source")!!, "从相册选择")
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // A cancelled pick returns no data.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
        // Runs pending tasks so that any reaction to the result would already have happened.
        TestSupport.idle()
        assertNull(f.viewModel.imageUrl.value)
        assertEquals(View.VISIBLE, b.uploadPlaceholder.visibility)

        // A library photo picked after one from the device: the preview loads the library photo.
        b.configContainer.getChildAt(0).performClick()
        pickPhoto(activity, f, "local", 40, 30, 0xD08060)
        waitUntil { f.viewModel.imageUrl.value != null && f.viewModel.loading.value == false }
        // A photo added to the user's library through the API, for the library choice below.
        TestSupport.upload(ApiClient.token!!, "library.jpg", 0x5080E0)
        b.btnChange.performClick()
        waitUntil { dialog(f, "choice_source") != null }
        clickText(dialog(f, "choice_source")!!, "从影像库选择")
        val sheet = { f.childFragmentManager.findFragmentByTag("photo_library") as PhotoPickerSheet? }
        waitUntil { sheet()?.photos?.isNotEmpty() == true }
        val grid = sheet()!!.binding.photoList
        // The sheet's grid is laid out by hand so its first row exists to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 640, 640)
        grid.getChildAt(0).findViewById<View>(R.id.photo_image).performClick()
        // Coil's last result for the preview must come from the URL now held in the view model,
        // that is, the library photo.
        waitUntil { sheet() == null && b.imgPreview.result?.request?.data == f.viewModel.imageUrl.value }

        // Rotated while the disclaimer shows: it closes (its callback is gone), and starting again works.
        b.btnStart.performClick()
        waitUntil { dialog(f, "disclaimer") != null }
        // Recreating the activity stands for a rotation while the disclaimer shows.
        val rotated = TestSupport.recreate(activity)
        waitUntil { current(rotated) is AnalysisFragment }
        val f2 = current(rotated) as AnalysisFragment
        // After the rotation the disclaimer is gone.
        waitUntil { f2.binding != null && dialog(f2, "disclaimer") == null }
        f2.binding!!.btnStart.performClick()
        waitUntil { dialog(f2, "disclaimer") != null }
        dialog(f2, "disclaimer")!!.findViewById<View>(R.id.btn_confirm).performClick()
        // Starting again on the new fragment completes a reading.
        waitUntil { f2.viewModel.recordId.value != null && f2.viewModel.analyzing.value == false }
    }

    @Test
    fun aDeclinedNoticeComesBackUntilItIsAccepted() {
        val (activity, f) = openTab("13700007003")
        waitUntil { dialog(f, "notice") != null }
        // Declining closes the notice without storing the hide flag.
        dialog(f, "notice")!!.findViewById<View>(R.id.btn_disagree).performClick()
        waitUntil { dialog(f, "notice") == null }
        assertFalse(app.getSharedPreferences("mxj_settings", 0).getBoolean("jalteRen_hideUsageNotice", false))
        // Leaves the tab for tab 0 and comes back, so a fresh fragment is created.
        fun reopen(): AnalysisFragment {
            activity.binding.tabContainer.getChildAt(0).performClick()
            waitUntil { current(activity) !is AnalysisFragment }
            activity.binding.tabContainer.getChildAt(7).performClick()
            waitUntil { current(activity) is AnalysisFragment && (current(activity) as AnalysisFragment).binding != null }
            return current(activity) as AnalysisFragment
        }
        // The declined notice shows again on return and is accepted this time.
        agreeToNotice(reopen())
        val again = reopen()
        // Runs pending tasks so that a notice, had one been scheduled, would be added before the
        // check.
        TestSupport.idle()
        assertNull(dialog(again, "notice"))
    }
}
