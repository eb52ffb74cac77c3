/*
 * Drives the photos tab of MainActivity under Robolectric against the in-process backend from
 * Backend.start(). Each test seeds photos or clients through the store or the HTTP helpers,
 * reaches tab 2 through the login screen's hand-off, then taps cells, buttons and dialog rows
 * before checking both the screen and the store. openTab, cell, select and click form the shared
 * path: cell lays the recycler out by hand so view holders exist, and select depends on it.
 * Dialogs are looked up by tag in the host fragment's child fragment manager, and waitUntil polls
 * between steps because the app loads its data asynchronously.
 */
package cn.norbevia.mxjpad

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.ai.preanalysis.PhotoCompareFragment
import app.ai.preanalysis.PhotoListFragment
import app.ai.preanalysis.PhotoViewerFragment
import app.api.Photo2
import android.widget.TextView
import stubs.backend.Store
import cn.norbevia.mxjpad.TestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import cn.norbevia.mxjpad.auth.LoginActivity
import org.robolectric.annotation.Config

/** The photos tab (tab 2): grid, viewer, compare, delete, associate, AI pre-analysis — on photos uploaded to the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class PhotosTest {
    /**
     * Runs after every test so activities opened by one test do not stay alive into the next.
     */
    @After
    fun closeActivities() = TestSupport.closeAll()

    /**
     * The store is read directly, both to seed photos and to check deletes, links and preanalyses
     * without going through the app.
     */
    private val stub = Backend.start()
    private val store = stub.store
    /**
     * The suffix is the current user count padded to four digits. For example, with 12 users
     * already in the store the number ends in 0012.
     */
    private val phone = "1390007%04d".format(store.users.size) // a new user per test: the store lives per JVM
    /**
     * Set in session() before each test and passed as the bearer token by upload and post; reading
     * it earlier throws because it is lateinit.
     */
    private lateinit var token: String

    /** A user of its own per test, with the session saved the way the login screen saves it. */
    @Before
    fun session() { token = TestSupport.savedSession(RuntimeEnvironment.getApplication(), phone) }

    /**
     * The returned value is used as the photo's id, which is compared against ids(f) and the
     * store's keys.
     */
    private fun upload(name: String, rgb: Int) = TestSupport.upload(token, name, rgb)

    /** POSTs json to the stand-in as the test's user; the reply's id (data.id), when it has one. */
    private fun post(path: String, json: String) = TestSupport.api(token, "POST", path, json).optJSONObject("data")?.optInt("id")

    /** From the app's start to tab 2 clicked and its grid filled. */
    private fun openTab(): Pair<MainActivity, PhotoListFragment> {
        // The app's start: the launcher (login) screen finds the saved session and opens the main window.
        val login = TestSupport.open(LoginActivity::class.java)
        // MainActivity is started from the intent the login screen itself fired, so the test
        // follows the launcher's own hand-off.
        val activity = TestSupport.open(MainActivity::class.java, shadowOf(login).nextStartedActivity)
        activity.binding.tabContainer.getChildAt(2).performClick()
        // The fragment is attached asynchronously after the tab click; without this wait the !!
        // below could throw.
        waitUntil { frag(activity) != null }
        val f = frag(activity)!!
        // A non-empty adapter means the first page has arrived. Every test therefore uploads or
        // seeds photos before calling openTab, or this wait would time out.
        waitUntil { (f.binding.recycler.adapter?.itemCount ?: 0) > 0 }
        return activity to f
    }

    /**
     * as? yields null while the container holds some other fragment, which is what the wait in
     * openTab polls on.
     */
    private fun frag(a: MainActivity) =
        a.supportFragmentManager.findFragmentById(R.id.content_container) as? PhotoListFragment

    /**
     * Returns null both before the dialog is added and after it is dismissed; the viewer, compare
     * and delete tests wait on both states.
     */
    private fun dialog(host: Fragment, tag: String) = host.childFragmentManager.findFragmentByTag(tag) as? DialogFragment
    /**
     * Prefers the dialog window's decor view so the whole dialog tree is searched, falling back to
     * the fragment's own view when no dialog window exists.
     */
    private fun dialogView(d: DialogFragment): View = d.dialog?.window?.decorView ?: d.requireView()

    private fun cell(f: PhotoListFragment, pos: Int): View {
        // Measures and lays out at exactly 1000×700 so the recycler binds view holders; otherwise
        // findViewHolderForAdapterPosition can return null for the position and the !! throws.
        f.binding.recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY))
        f.binding.recycler.layout(0, 0, 1000, 700)
        return f.binding.recycler.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Clicks the visible text view reading exactly [text] under [root]. */
    private fun click(root: View, text: String) {
        // Searches depth-first and skips whole subtrees that are not VISIBLE, so hidden text never
        // matches; the first exact match wins.
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // A tap on the text lands on the nearest view that listens for it (the text or its row).
        var v = find(root)
        // Walks up to the first ancestor that has a click listener. If none has one, v ends as
        // null and the assertion fails with the view tree printed.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        assertTrue("no \"$text\" in\n" + Screens.tree(root), v?.performClick() == true)
    }

    /**
     * Idles after each tap so the adapter finishes rebinding before the next cell is laid out and
     * looked up.
     */
    private fun select(f: PhotoListFragment, vararg positions: Int) =
        positions.forEach { cell(f, it).findViewById<View>(R.id.select_indicator).performClick(); TestSupport.idle() }

    /**
     * Reads the view model's photo list in adapter order, which is what the tests compare ids and
     * positions against.
     */
    private fun ids(f: PhotoListFragment) = f.viewModel.photos.d().let { (it as List<*>).map { p -> (p as Photo2).id } }

    @Test
    fun theTabShowsMyPhotosPagedNewestFirst() {
        // The owner id comes from this test's own user, so only this test's photos appear in its
        // grid.
        val owner = store.users[phone]!!.id
        // Seeds 55 photos with ids 1001 to 1055, each holding 30 bytes filled with k, directly
        // into the store. That is more than the 50 shown on the first page.
        for (k in 1..55) store.photos[1000 + k] = Store.Photo(1000 + k, owner, "s$k.jpg", "2026-03-%02dT10:00:00+08:00".format(k % 28 + 1), ByteArray(30) { k.toByte() })
        val (activity, f) = openTab()
        assertTrue(TestSupport.shows(activity.window.decorView, "共 55 张影像"))
        // Only 50 of the 55 are in the adapter at first, although the header counts all 55.
        assertEquals(50, f.binding.recycler.adapter!!.itemCount)
        assertEquals(1055, ids(f).first())
        // Scrolling to the end of the first page loads the second.
        f.binding.recycler.scrollToPosition(49)
        // Laying out with row 49 bound is what reaches the end of the first page and triggers the
        // load of the remaining 5.
        cell(f, 49)
        waitUntil { f.binding.recycler.adapter!!.itemCount == 55 }
        assertEquals(1001, ids(f).last())
        // The request log proves that the second page came from a page=2 request and not from a
        // larger first page.
        assertTrue(store.requestLog.any { it.contains("my-photos?page=2") })
    }

    @Test
    fun aTapOpensTheFullScreenViewerWithZoomAndPaging() {
        upload("a.jpg", 0xC08070); upload("b.jpg", 0x806040)
        val (_, f) = openTab()
        cell(f, 0).performClick()
        waitUntil { dialog(f, "full_screen") != null }
        val viewer = dialog(f, "full_screen") as PhotoViewerFragment
        TestSupport.idle()
        val b = viewer.binding!!
        assertEquals("1/2", b.countText.text.toString())
        b.btnZoomIn.performClick()
        // One zoom-in step from the initial scale gives 1.5.
        assertEquals(1.5f, viewer.zoomScale)
        b.btnNext.performClick()
        // The counter updates asynchronously after paging, so the check polls instead of asserting
        // at once.
        waitUntil { b.countText.text.toString() == "2/2" }
        b.btnClose.performClick()
        waitUntil { dialog(f, "full_screen") == null }
    }

    @Test
    fun twoSelectedPhotosOpenTheCompareView() {
        upload("a.jpg", 0xC08070); upload("b.jpg", 0x806040); upload("c.jpg", 0x604020)
        val (activity, f) = openTab()
        select(f, 0)
        f.binding.btnCompare.performClick()
        // With one photo selected, compare opens no dialog; a second selection is needed.
        assertTrue(dialog(f, "compare") == null)
        select(f, 2)
        assertTrue(TestSupport.shows(activity.window.decorView, "已选 2 张"))
        f.binding.btnCompare.performClick()
        waitUntil { dialog(f, "compare")?.isResumed == true }
        val compare = dialog(f, "compare") as PhotoCompareFragment
        assertEquals(2, (compare.photos as List<*>).size)
        // Counts texts shaped like two digits, slash, two digits, space, two digits, colon, two
        // digits, for example 05/12 09:30. There must be one per compared photo.
        assertEquals(2, TestSupport.texts(dialogView(compare)).count { Regex("\\d\\d/\\d\\d \\d\\d:\\d\\d").matches(it) })
    }

    @Test
    fun deleteAsksForConfirmationThenRemovesThePhotoFromTheStore() {
        val keep = upload("keep.jpg", 0xC08070); val gone = upload("gone.jpg", 0x806040)
        val (_, f) = openTab()
        // Selects by the photo's index in the loaded list, because the test does not fix which of
        // the two appears first.
        select(f, ids(f).indexOf(gone))
        f.binding.btnDelete.performClick()
        waitUntil { dialog(f, "confirm_delete")?.isResumed == true }
        // The store still holds the photo while the confirm dialog is up, so nothing is deleted
        // before confirmation.
        assertTrue(store.photos.containsKey(gone))
        click(dialogView(dialog(f, "confirm_delete")!!), "删除")
        // Waits for both the store and the list to drop the photo, because the grid refresh
        // follows the delete request.
        waitUntil { !store.photos.containsKey(gone) && ids(f) == listOf(keep) }
        assertTrue(store.photos.containsKey(keep))
        // A photo that an assessment uses is refused by the stand-in, and the app says why.
        val client = post("/api/clients", """{"name":"韩女士"}""")
        // Links the kept photo to an assessment, so the next delete attempt is refused after
        // confirmation.
        post("/api/assessment", """{"clientId":$client,"configId":1,"answers":{},"photoIds":[$keep]}""")
        // Position 0 is the kept photo, since it is the only one left.
        select(f, 0)
        f.binding.btnDelete.performClick()
        waitUntil { dialog(f, "confirm_delete")?.isResumed == true }
        click(dialogView(dialog(f, "confirm_delete")!!), "删除")
        // This refusal shows the cannot_delete_err dialog only after confirmation. A photo linked
        // directly to a client shows cannot_delete instead, as in the last test.
        waitUntil { dialog(f, "cannot_delete_err")?.isResumed == true }
        assertTrue(TestSupport.shows(dialogView(dialog(f, "cannot_delete_err")!!), "「韩女士」的评估报告"))
        // After the refusal, both the store and the grid still hold the photo.
        assertTrue(store.photos.containsKey(keep) && ids(f) == listOf(keep))
    }

    @Test
    fun aPhotoIsAssociatedWithAClientPickedFromTheList() {
        val photo = upload("face.jpg", 0xC08070)
        // The client is created before the tab opens so that the picker's list includes it.
        post("/api/clients", """{"name":"林小姐","phone":"13712345678"}""")
        val (activity, f) = openTab()
        select(f, 0)
        f.binding.btnAssociate.performClick()
        waitUntil { dialog(f, "associate")?.isResumed == true }
        val picker = dialog(f, "associate")!!
        // The picker loads clients asynchronously, so the name is awaited before it is tapped.
        waitUntil { TestSupport.shows(dialogView(picker), "林小姐") }
        click(dialogView(picker), "林小姐")
        waitUntil { dialog(f, "associate") == null }
        // The grid then shows the client's name on the photo.
        waitUntil { TestSupport.shows(activity.window.decorView, "林小姐") }
        // The stand-in holds the link: the my-photos list now carries the client.
        val list = TestSupport.api(token, "GET", "/api/photos/my-photos?page=1&limit=50").getJSONObject("data").getJSONArray("photos")
        // single throws if the photo's id is missing or appears twice in the returned page.
        assertEquals("林小姐", (0 until list.length()).map { list.getJSONObject(it) }.single { it.getInt("id") == photo }.getString("client_name"))
    }

    @Test
    fun theAiPreanalysisOfAPhotoIsReadFromTheViewerAndSaved() {
        // The text asserted below depends on the backend's analysis of this colour.
        val photo = upload("red.jpg", 0xE05050)
        val (_, f) = openTab()
        cell(f, 0).performClick()
        waitUntil { dialog(f, "full_screen") != null }
        val viewer = dialog(f, "full_screen") as PhotoViewerFragment
        TestSupport.idle()
        viewer.binding!!.aiButton.performClick()
        // The AI sheet belongs to the viewer's child fragment manager, not the grid fragment's, so
        // it is looked up under viewer.
        waitUntil { dialog(viewer, "ai_sheet")?.isResumed == true }
        val sheet = dialog(viewer, "ai_sheet")!!
        // The sheet first shows its empty state, before pre-analysis is started.
        waitUntil { TestSupport.shows(dialogView(sheet), "暂无 AI 预读结果") }
        click(dialogView(sheet), "开始预读")
        waitUntil { TestSupport.shows(dialogView(sheet), "red.jpg") }
        val text = TestSupport.texts(dialogView(sheet)).first { it.contains("red.jpg") }
        assertTrue(text, text.contains("肤色偏红"))
        click(dialogView(sheet), "保存")
        // Waits until the stored preanalysis for this photo reaches status 2, which follows the
        // tap on save.
        waitUntil { store.preanalyses[photo]?.get("status") == 2 }
        // After saving, the viewer's AI button carries the same text as the sheet's result line.
        waitUntil { viewer.binding!!.aiButton.text.toString() == text }
    }

    @Test
    fun aPhotoLinkedToAClientCannotBeDeleted() {
        val photo = upload("linked.jpg", 0xC08070)
        val client = post("/api/clients", """{"name":"周女士"}""")
        // Links the photo to the client directly through client-photos rather than through an
        // assessment.
        post("/api/client-photos/$client", """{"photoIds":[$photo]}""")
        val (activity, f) = openTab()
        assertTrue(TestSupport.shows(activity.window.decorView, "周女士"))
        select(f, 0)
        f.binding.btnDelete.performClick()
        // A client link makes delete go straight to cannot_delete, without the confirm dialog.
        waitUntil { dialog(f, "cannot_delete")?.isResumed == true }
        assertTrue(TestSupport.shows(dialogView(dialog(f, "cannot_delete")!!), "关联客户：周女士"))
        assertTrue(dialog(f, "confirm_delete") == null && store.photos.containsKey(photo))
    }
}
