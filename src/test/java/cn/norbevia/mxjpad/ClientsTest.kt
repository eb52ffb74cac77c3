/*
 * Robolectric tests of the clients tab, driven through its real views in a landscape tablet
 * configuration against the Backend test server. Every test first calls openClients with its own
 * phone number, which saves a session, makes the user VIP, starts the app from the launcher and
 * waits for the first list load, so no test sees another's clients. Actions go through buttons,
 * dialogs and RecyclerView rows, and each effect is awaited with waitUntil. The results are then
 * checked twice: on screen through cards and findText, and in the backend through the api helper.
 * The token set in openClients is shared state that api, storedClients and stored need, so
 * openClients must run before any of them.
 */
package cn.norbevia.mxjpad

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.client.ClientDetailFragment
import app.client.CustomerAnalysisDialog
import app.client.CustomerListFragment
import app.jalteren.ClientEditDialog
import cn.norbevia.mxjpad.feature.client.ClientDetailActivity
import cn.norbevia.mxjpad.auth.LoginActivity
import cn.norbevia.mxjpad.TestSupport.shows
import cn.norbevia.mxjpad.TestSupport.texts
import cn.norbevia.mxjpad.TestSupport.waitUntil
import org.json.JSONArray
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

/** The clients tab (tab 3): form, search, edit, detail, customer AI analysis and delete, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ClientsTest {
    /**
     * Runs after each test and closes every activity TestSupport opened, so the next test starts
     * with no leftover windows.
     */
    @After
    fun closeActivities() = TestSupport.closeAll()

    /**
     * Set by openClients; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    /**
     * The session token of the current test's user, used by every api call so requests act as that
     * user.
     */
    private lateinit var token: String

    /**
     * A VIP user with a saved session, started from the launcher (which hands the saved token to the
     * HTTP client and opens the main window), and the clients tab clicked through the paywall.
     */
    private fun openClients(phone: String): CustomerListFragment {
        // Writes a saved login for this phone into the application's storage and keeps its token
        // for direct API calls.
        token = TestSupport.savedSession(RuntimeEnvironment.getApplication(), phone)
        // Without VIP the clients tab would stop at the paywall instead of showing the list.
        Backend.start().setVip(phone, true)
        // lastVipCheck is process-wide state shared across tests in the same run, so it is reset
        // before each start.
        app.photo.lastVipCheck = 0
        val launcher = TestSupport.open(LoginActivity::class.java)
        // With a saved session the launcher starts MainActivity instead of showing the form; the
        // shadow hands back that started intent, and its target is checked before use.
        val main = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Opens MainActivity with the exact intent the launcher built, so any extras it carries
        // reach the main window.
        activity = TestSupport.open(MainActivity::class.java, main)
        // Child 3 of the tab strip is the clients tab.
        activity.binding.tabContainer.getChildAt(3).performClick()
        // The first load ends (a new user's list is empty): a reload asked for while a load runs is dropped.
        waitUntil { content() is CustomerListFragment && screen().findViewById<View>(R.id.empty_view)?.visibility == View.VISIBLE }
        // The cast cannot fail here because the wait above only ends once the content is a
        // CustomerListFragment.
        return content() as CustomerListFragment
    }

    /**
     * The fragment currently shown in the main content area; it changes when the test moves from
     * the list to the detail or the service form.
     */
    private fun content() = activity.supportFragmentManager.findFragmentById(R.id.content_container)

    /**
     * The activity window's root view. Dialogs have windows of their own, which is why dialog
     * buttons are searched under the dialog's decor view instead.
     */
    private fun screen(): View = activity.window.decorView

    /** The client cards of the list (one row per client, name in name_text). */
    private fun cards(): List<View> {
        // The list is not laid out on its own in this test environment, so it is measured and laid
        // out by hand before its rows are read.
        val recycler = screen().findViewById<RecyclerView>(R.id.recycler)
        // Exact 1000 by 4000 pixel bounds: only rows that fit in 4000 pixels are created, which is
        // enough for the handful of clients in these tests.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1000, 4000)
        // Hidden children are dropped so that only rows actually on screen count as cards.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
    }

    /**
     * Throws NoSuchElementException when no card shows that name; callers that must wait use
     * waitUntil with cards() instead.
     */
    private fun card(name: String) = cards().first { it.findViewById<TextView>(R.id.name_text).text == name }

    /** Every fragment of the window, children included. */
    private fun allFragments(fm: FragmentManager = activity.supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /**
     * Only a dialog whose window is showing counts, so a form that was dismissed but is still
     * attached reads as null.
     */
    private fun formDialog(): ClientEditDialog? =
        allFragments().filterIsInstance<ClientEditDialog>().firstOrNull { it.dialog?.isShowing == true }

    /** Fills the client form that is showing and taps save. */
    private fun fillForm(name: String, phone: String, age: String, tags: String = "", remark: String = "") {
        // The !! fails at once if no form is showing, rather than filling a form that is not
        // there.
        val b = formDialog()!!.getEditBinding()
        b.nameInput.setText(name); b.phoneInput.setText(phone); b.ageInput.setText(age)
        b.tagsInput.setText(tags); b.remarkInput.setText(remark)
        // The save result arrives asynchronously, so callers wait for either an error text or the
        // dialog to close.
        b.btnSave.performClick()
    }

    /**
     * Opens a new form, saves it, and returns only after the dialog has closed and the new card is
     * in the list.
     */
    private fun createThroughForm(name: String, phone: String, age: String, tags: String = "", remark: String = "") {
        activity.findViewById<View>(R.id.btn_add).performClick()
        waitUntil { formDialog() != null }
        fillForm(name, phone, age, tags, remark)
        // Waiting for both conditions keeps the next create from starting while the previous form
        // or list refresh is still in flight.
        waitUntil { formDialog() == null && cards().any { it.findViewById<TextView>(R.id.name_text).text == name } }
    }

    /** The stand-in's HTTP API as the logged-in user. */
    private fun api(method: String, path: String, body: JSONObject? = null) = TestSupport.api(token, method, path, body?.toString())

    /**
     * Reads the first 100 of the user's clients straight from the backend, which is enough for
     * these tests.
     */
    private fun storedClients(): List<JSONObject> =
        api("GET", "/api/clients?limit=100&offset=0").getJSONArray("data").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    /**
     * The stored JSON for the first client with this name; throws when there is none.
     */
    private fun stored(name: String) = storedClients().first { it.getString("name") == name }

    /**
     * Casts the last dialog Robolectric saw to the platform AlertDialog, so it throws if that last
     * dialog was of another kind.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun createTwoClientsThroughTheForm() {
        openClients("13900030001")
        waitUntil { shows(screen(), "暂无客户") }
        // The tag text holds a blank entry and a trailing comma, and the stored-tags assert below
        // expects both empty entries dropped, leaving two tags.
        createThroughForm("王丽", "13711110001", "32", "敏感肌, ,补水,", "喜欢安静")
        createThroughForm("赵敏", "13711110002", "45")
        // The total line is awaited because it comes from a reload that finishes after the second
        // form closes.
        waitUntil { shows(screen(), "共 2 位客户") }
        val wang = stored("王丽")
        assertEquals("13711110001", wang.getString("phone"))
        assertEquals(32, wang.getInt("age"))
        // The arrays are compared as JSON strings, so tag order matters as well as content.
        assertEquals(JSONArray(listOf("敏感肌", "补水")).toString(), wang.getJSONArray("tags").toString())
        // The form's remark is stored in the backend under the notes field.
        assertEquals("喜欢安静", wang.getString("notes"))
        val card = card("王丽")
        assertEquals("32岁", card.findViewById<TextView>(R.id.age_text).text)
        assertTrue(texts(card.findViewById(R.id.tags_container)).containsAll(listOf("敏感肌", "补水")))
    }

    @Test
    fun theFormChecksNameAndAgeBeforeSaving() {
        openClients("13900030002")
        activity.findViewById<View>(R.id.btn_add).performClick()
        waitUntil { formDialog() != null }
        // A blank name is rejected first.
        fillForm("", "13711110003", "30")
        waitUntil { shows(screen(), "请输入客户姓名") }
        // A blank age is rejected with its own message.
        fillForm("李青", "13711110003", "")
        waitUntil { shows(screen(), "请输入年龄") }
        // 17 and 81 fall just outside the allowed range and get the range message, while 25.5 is
        // not a whole number and gets the same message as a blank age.
        for (age in listOf("17", "81", "25.5")) {
            fillForm("李青", "13711110003", age)
            waitUntil { shows(screen(), if (age == "25.5") "请输入年龄" else "年龄需在 18-80 之间") }
        }
        // After the rejected saves the button is still enabled and nothing has reached the
        // backend.
        assertTrue(formDialog()!!.getEditBinding().btnSave.isEnabled)
        assertTrue(storedClients().isEmpty())
        // 80 is accepted, so the upper bound of the range is inclusive.
        fillForm("李青", "13711110003", "80")
        waitUntil { formDialog() == null && storedClients().size == 1 }
    }

    @Test
    fun searchFindsAClientByNameOrPhone() {
        openClients("13900030003")
        createThroughForm("孙悦", "13722220001", "28")
        createThroughForm("周芳", "13722220002", "50")
        // Assigning the text fires the search listener, and only one name contains this character.
        activity.findViewById<TextView>(R.id.search_input).text = "周"
        waitUntil { cards().map { it.findViewById<TextView>(R.id.name_text).text } == listOf("周芳") }
        // A search by part of a phone number: this digit run appears in the first client's number
        // but not in the second's.
        activity.findViewById<TextView>(R.id.search_input).text = "20001"
        waitUntil { cards().map { it.findViewById<TextView>(R.id.name_text).text } == listOf("孙悦") }
        // Clearing the search shows both clients again.
        activity.findViewById<View>(R.id.btn_clear).performClick()
        waitUntil { cards().size == 2 }
        // A sort chosen while a reload runs still orders the list: oldest first.
        (content() as CustomerListFragment).reload()
        activity.findViewById<View>(R.id.btn_sort).performClick()
        // Item 2 of the sort dialog is oldest first, so the expected order is the order in which
        // the clients were created.
        latestAlert().listView.performItemClick(null, 2, 0)
        waitUntil { cards().map { it.findViewById<TextView>(R.id.name_text).text } == listOf("孙悦", "周芳") }
    }

    @Test
    fun editChangesTheClientInTheStandInAndTheList() {
        openClients("13900030004")
        createThroughForm("钱多", "13733330001", "35", "美白")
        // The card's edit button opens the same form class as create, filled with the client's
        // data.
        card("钱多").findViewById<View>(R.id.btn_edit).performClick()
        waitUntil { formDialog() != null }
        val b = formDialog()!!.getEditBinding()
        // The title shows the form is in edit mode, and the fields below hold the stored values.
        assertEquals("编辑客户", b.titleText.text.toString())
        assertEquals("钱多", b.nameInput.text.toString())
        assertEquals("35", b.ageInput.text.toString())
        assertEquals("美白", b.tagsInput.text.toString())
        // Changes every field, phone and age included.
        fillForm("钱多多", "13733339999", "36", "美白,抗衰", "改过")
        waitUntil { formDialog() == null && cards().any { it.findViewById<TextView>(R.id.name_text).text == "钱多多" } }
        // Still one stored client, so the edit updated the record rather than adding a second one.
        assertEquals(1, storedClients().size)
        val c = stored("钱多多")
        assertEquals("13733339999", c.getString("phone"))
        assertEquals(36, c.getInt("age"))
        assertEquals("改过", c.getString("notes"))
        // The two comma-separated tags are stored as two entries.
        assertEquals(2, c.getJSONArray("tags").length())
    }

    @Test
    fun detailShowsProfilePhotosAndServiceHistory() {
        openClients("13900030005")
        createThroughForm("吴彤", "13744440001", "29", "补水", "周末到店")
        // The backend id of the new client, needed for the photo and record endpoints.
        val id = stored("吴彤").getInt("id")
        // Two uploads not yet linked to any client; the returned ids are compared against the
        // links later.
        val uploads = listOf(TestSupport.upload(token, "left.jpg", 0xC08070), TestSupport.upload(token, "right.jpg", 0xB07060))
        val record = JSONObject().put("clientId", id).put("serviceDate", "2024-05-06")
            .put("items", JSONArray().put(JSONObject().put("serviceName", "深层补水").put("originalPrice", 300).put("actualPrice", 260).put("quantity", 1)))
        // The service record is posted through the API, not the UI, so the list has to reload
        // before its card shows the count.
        assertTrue(api("POST", "/api/services/records", record).getBoolean("success"))
        (content() as CustomerListFragment).reload()
        // The card shows one service once the reload has finished.
        waitUntil { card("吴彤").findViewById<TextView>(R.id.service_count_text).text == "1次服务" }
        card("吴彤").performClick()
        waitUntil { content() is ClientDetailFragment && shows(screen(), "深层补水") && shows(screen(), "从图库关联影像") }
        // Linking from the gallery offers the uploads that no client has, and links the checked ones.
        findText(screen(), "从图库关联影像")!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Both unlinked uploads are offered in the gallery list.
        assertEquals(2, latestAlert().listView.adapter.count)
        // Checking both rows of the multi-choice list, then confirming, links both photos.
        shadowOf(latestAlert()).clickOnItem(0)
        shadowOf(latestAlert()).clickOnItem(1)
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { (content() as ClientDetailFragment).photoAdapter?.itemCount == 2 }
        val linked = api("GET", "/api/client-photos/$id").getJSONObject("data").getJSONArray("photos")
        // Compared as sets, so the order the backend returns the links in does not matter.
        assertEquals(uploads.toSet(), (0 until linked.length()).map { linked.getJSONObject(it).getInt("id") }.toSet())
        val t = texts(screen())
        assertTrue(t.contains("吴彤"))
        assertTrue(t.any { it.contains("13744440001") && it.contains("29岁") })
        assertTrue(t.contains("标签：补水") && t.contains("备注：周末到店") && t.contains("客户ID：$id"))
        // On failure, the message lists every text on screen.
        assertTrue(t.toString(), t.contains("¥260") && t.contains("暂无检查报告") && t.contains("暂无评估记录"))
        // A section header collapses its rows.
        (findText(screen(), "服务记录")!!.parent as View).performClick()
        waitUntil { !shows(screen(), "深层补水") }
        // Edit from the detail: the form comes filled, and the saved remark shows on the profile.
        activity.findViewById<View>(R.id.btn_edit).performClick()
        // A lambda so that each wait queries again and sees the dialog appear and, after saving,
        // disappear.
        val edit = { allFragments().filterIsInstance<app.jalteren.EditDialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
        waitUntil { edit()?.getEditBinding()?.nameInput?.text.toString() == "吴彤" }
        edit()!!.getEditBinding().remarkInput.setText("只约周末")
        edit()!!.getEditBinding().btnSave.performClick()
        // Waits for the dialog to close and for the profile to show the new remark, then checks
        // the backend kept it too.
        waitUntil { edit() == null && shows(screen(), "备注：只约周末") }
        assertEquals("只约周末", stored("吴彤").getString("notes"))
        // The service button opens a new record for this client; back returns to the detail.
        activity.findViewById<View>(R.id.btn_service).performClick()
        // Safe cast: the wait ends only when the service form opened for this client.
        waitUntil { (content() as? app.form.ServiceEditFragment)?.clientName == "吴彤" }
        // Its photo picker offers the client's two photos.
        findText(screen(), "+ 选择影像")!!.performClick()
        val picker = { allFragments().filterIsInstance<app.form.PhotoPickerFragment>().firstOrNull() }
        waitUntil { picker()?.dialog?.isShowing == true }
        // The picker's photos are not typed as AvailablePhoto in this code, so each is cast before
        // its id is read.
        assertEquals(uploads.toSet(), picker()!!.photos.map { (it as app.api.AvailablePhoto).id }.toSet())
        picker()!!.dismiss()
        // The first back returns to the detail, the second to the list.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { content() is ClientDetailFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { content() is CustomerListFragment }
    }

    @Test
    fun detailUnlinksSelectedPhotosAndDeletesARecord() {
        openClients("13900030009")
        createThroughForm("蒋月", "13788880001", "31")
        val id = stored("蒋月").getInt("id")
        // Links two photo ids directly through the API, so the card's photo count needs a reload
        // before it shows.
        api("POST", "/api/client-photos/$id", JSONObject().put("photoIds", JSONArray(listOf(801, 802))))
        // A service record and a health check are also posted straight to the API, one of each.
        val record = JSONObject().put("clientId", id).put("serviceDate", "2024-05-07")
            .put("items", JSONArray().put(JSONObject().put("serviceName", "面部清洁").put("originalPrice", 100).put("actualPrice", 90).put("quantity", 1)))
        assertTrue(api("POST", "/api/services/records", record).getBoolean("success"))
        val report = JSONObject().put("clientId", id).put("chiefComplaint", "换季干燥").put("scores", JSONObject().put("overall", 85))
        assertTrue(api("POST", "/api/health-check-reports", report).getBoolean("success"))
        (content() as CustomerListFragment).reload()
        // The card counts the client's photos, health checks and service records.
        waitUntil { card("蒋月").findViewById<TextView>(R.id.photo_count_text).text == "2张照片" }
        // The health check and service counts, read from the same card.
        assertEquals(listOf("1份报告", "1次服务"), listOf(R.id.check_count_text, R.id.service_count_text).map { card("蒋月").findViewById<TextView>(it).text.toString() })
        card("蒋月").performClick()
        val detail = { content() as ClientDetailFragment }
        // The client's own health check, service record and photos.
        waitUntil { content() is ClientDetailFragment && shows(screen(), "面部清洁") && shows(screen(), "换季干燥") && detail().photoAdapter?.itemCount == 2 }
        // Manage mode: the bar appears, a photo's check mark selects it, and the bar unlinks it.
        findText(screen(), "管理")!!.performClick()
        waitUntil { shows(screen(), "已选 0 张") }
        // The photo grid is the last child of the action row, so this depends on that layout
        // order.
        val grid = detail().actionRow!!.getChildAt(detail().actionRow!!.childCount - 1) as RecyclerView
        // A lambda because the view holder is null until the grid has laid out its first row.
        val check = { (grid.findViewHolderForAdapterPosition(0) as app.client.PhotoViewHolder?)?.checkIcon }
        waitUntil { check()?.visibility == View.VISIBLE }
        check()!!.performClick()
        waitUntil { shows(screen(), "已选 1 张") }
        findText(screen(), "取消关联")!!.performClick()
        // The confirmation is found by its fragment tag, searched through nested fragment managers
        // as well.
        val confirm = { allFragments().firstOrNull { it.tag == "confirm_disassociate" } as DialogFragment? }
        waitUntil { confirm()?.dialog?.isShowing == true }
        // The dialog's button is searched in the dialog's own window, which is not under the
        // activity's decor view.
        findText(confirm()!!.dialog!!.window!!.decorView, "确定")!!.performClick()
        val linked = { api("GET", "/api/client-photos/$id").getJSONObject("data").getJSONArray("photos").length() }
        // Both the backend link count and the on-screen grid must drop to one photo.
        waitUntil { linked() == 1 && detail().photoAdapter?.itemCount == 1 }
        // A record's delete button (the first row: the health check) asks first, then removes it from the stand-in and the screen.
        findText(screen(), "删除")!!.performClick()
        val ask = { allFragments().firstOrNull { it.tag == "delete_healthcheck" } as DialogFragment? }
        waitUntil { ask()?.dialog?.isShowing == true }
        findText(ask()!!.dialog!!.window!!.decorView, "删除")!!.performClick()
        waitUntil { shows(screen(), "暂无检查报告") && shows(screen(), "面部清洁") }
        // The request log proves a DELETE was sent, beyond the report vanishing from the screen.
        assertTrue(Backend.start().store.requestLog.any { it.startsWith("DELETE /api/health-check-reports/") })
    }

    @Test
    fun theDetailScreenOfItsOwnDeletesAfterTheCheck() {
        openClients("13900030010")
        createThroughForm("沈宁", "13799990001", "45", remark = "敏感肌")
        val id = stored("沈宁").getInt("id")
        // The standalone detail screen reads the client id and name from these two extras.
        val intent = android.content.Intent(activity, ClientDetailActivity::class.java).putExtra("client_id", id).putExtra("client_name", "沈宁")
        val screen = TestSupport.open(ClientDetailActivity::class.java, intent)
        waitUntil { shows(screen.window.decorView, "备注：敏感肌") }
        // A saved edit reloads the screen.
        screen.binding!!.btnEdit.performClick()
        // Searches this activity's fragments, not the main window's.
        val edit = { allFragments(screen.supportFragmentManager).filterIsInstance<app.jalteren.EditDialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
        waitUntil { edit()?.getEditBinding()?.nameInput?.text.toString() == "沈宁" }
        edit()!!.getEditBinding().remarkInput.setText("只用温和款")
        edit()!!.getEditBinding().btnSave.performClick()
        waitUntil { edit() == null && shows(screen.window.decorView, "备注：只用温和款") }
        screen.binding!!.btnDelete.performClick()
        val confirm = { screen.supportFragmentManager.findFragmentByTag("confirm_delete") as DialogFragment? }
        // The confirmation names the client being deleted.
        waitUntil { confirm()?.dialog?.isShowing == true && shows(confirm()!!.dialog!!.window!!.decorView, "「沈宁」") }
        findText(confirm()!!.dialog!!.window!!.decorView, "删除")!!.performClick()
        // A successful delete finishes the screen.
        waitUntil { screen.isFinishing }
        assertTrue(storedClients().none { it.getString("name") == "沈宁" })
    }

    @Test
    fun customerAnalysisStreamsTextBuiltFromTheClient() {
        openClients("13900030006")
        createThroughForm("郑洁", "13755550001", "52", "抗衰,紧致")
        card("郑洁").performClick()
        // The empty-photos text marks that the detail has finished loading.
        waitUntil { content() is ClientDetailFragment && shows(screen(), "暂无关联影像") }
        activity.findViewById<View>(R.id.btn_ai).performClick()
        val dialog = { allFragments().filterIsInstance<CustomerAnalysisDialog>().firstOrNull { it.dialog?.isShowing == true } }
        waitUntil { dialog()?.dialog?.isShowing == true && shows(dialog()!!.dialog!!.window!!.decorView, "开始分析") }
        val window = dialog()!!.dialog!!.window!!.decorView
        findText(window, "开始分析")!!.performClick()
        // Waits for either end state so a failed analysis ends the wait at once; the next assert
        // then fails with every text in the window as its message.
        waitUntil { shows(window, "重新分析") || shows(window, "重试") }
        assertTrue(texts(window).toString(), shows(window, "重新分析"))
        val text = dialog()!!.contentView.text.toString()
        // The analysis text is built from the client's name, age and tags, with the tags joined by
        // the ideographic comma.
        assertTrue(text, text.contains("郑洁 客户分析") && text.contains("52 岁") && text.contains("抗衰、紧致"))
        assertTrue(text, text.contains("围绕「紧致」"))
        // The stand-in keeps the analysis; opening the dialog again shows it from the cache.
        dialog()!!.dismiss()
        activity.findViewById<View>(R.id.btn_ai).performClick()
        // Reopening shows the earlier text without starting a new analysis.
        waitUntil { dialog()?.contentView?.visibility == View.VISIBLE && dialog()!!.contentView.text.contains("郑洁 客户分析") }
    }

    @Test
    fun deleteRunsTheCheckFirstAndRemovesTheClient() {
        openClients("13900030007")
        createThroughForm("冯雪", "13766660001", "40")
        createThroughForm("陈晨", "13766660002", "33")
        // The card's delete first sends the delete-check request, and the confirmation dialog
        // shows only after it passes.
        card("陈晨").findViewById<View>(R.id.btn_delete).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(shows(latestAlert().window!!.decorView, "陈晨"))
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only the other client remains, both in the backend and on screen.
        waitUntil { storedClients().map { it.getString("name") } == listOf("冯雪") && cards().size == 1 }
        // The log shows the check request went out before the delete.
        assertTrue(Backend.start().store.requestLog.any { it.startsWith("GET /api/clients/") && it.contains("/delete-check") })
    }

    @Test
    fun aClientWithLinkedPhotosCannotBeDeleted() {
        openClients("13900030008")
        createThroughForm("褚云", "13777770001", "38")
        val id = stored("褚云").getInt("id")
        // A photo link is added through the API, which is what blocks the delete below.
        api("POST", "/api/client-photos/$id", JSONObject().put("photoIds", JSONArray(listOf(701))))
        // Clears the recorded dialogs so the null check below proves no dialog opened at all.
        ShadowDialog.reset()
        card("褚云").findViewById<View>(R.id.btn_delete).performClick()
        // The check refuses with a message instead of showing the confirmation dialog.
        waitUntil { shows(screen(), "请先取消关联后再删除") }
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(1, storedClients().size)
        // The stand-in refuses the delete itself too.
        assertFalse(api("DELETE", "/api/clients/$id").optBoolean("success", false))
    }

    /**
     * Depth-first search for the first view whose whole text equals the given text; returns null
     * when nothing matches.
     */
    private fun findText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
