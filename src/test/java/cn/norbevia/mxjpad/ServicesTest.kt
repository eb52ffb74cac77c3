/*
 * Exercises the services tab end to end: it configures categories, items and consultants, records
 * a service, then edits and deletes it, all against the in-process backend. Each test calls
 * openServices first with its own phone number; that sets token and activity, which the api
 * helpers and the view helpers both need. Data is seeded either through the app's views or
 * straight through api(), and the results are checked on screen via roots, find and click, then
 * again through the backend's replies. Dialogs are found by searching every showing dialog window
 * before the activity window, so text in the topmost dialog wins.
 */
package cn.norbevia.mxjpad

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.form.EditDialogFragment
import app.form.ServiceConfigFragment
import app.form.ServiceDetailFragment
import app.form.ServiceEditFragment
import app.form.ServiceListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import cn.norbevia.mxjpad.auth.LoginActivity
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Json
import java.time.LocalDate

/** The services tab (5): configuration, recording a service, its figures, editing and deleting it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ServicesTest {
    @After
    fun closeActivities() = TestSupport.closeAll()

    /**
     * The in-process backend, used here to grant VIP and to read the request log when a wait times
     * out.
     */
    private val stub = Backend.start()
    private lateinit var token: String
    /**
     * Both are lateinit and assigned in openServices, so any helper called before it throws.
     */
    private lateinit var activity: MainActivity

    // ---- the stand-in, called the way the app calls it (bearer token of the test's user)

    @Suppress("UNCHECKED_CAST")
    private fun api(method: String, path: String, body: Map<String, Any?>? = null) =
        Json.parse(TestSupport.api(token, method, path, body?.let { Json.write(it) }).toString()) as Map<String, Any?>

    /**
     * Works for replies whose data is a list; an object reply makes the cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    private fun data(path: String) = api("GET", path)["data"] as List<Map<String, Any?>>

    /**
     * Reads data.id as a Number first because the parsed JSON may give a non-Int numeric type.
     */
    private fun id(reply: Map<String, Any?>) = ((reply["data"] as Map<*, *>)["id"] as Number).toInt()

    /**
     * Every client created here gets the same phone number; only the name distinguishes them on
     * screen.
     */
    private fun client(name: String) = id(api("POST", "/api/clients", mapOf("name" to name, "phone" to "13600000001")))

    /**
     * Creates a one-line record dated today, with original and actual price equal and quantity 1.
     */
    private fun record(clientId: Int, name: String, price: Int) = id(api("POST", "/api/services/records", mapOf(
        "clientId" to clientId, "serviceDate" to LocalDate.now().toString(),
        "items" to listOf(mapOf("serviceName" to name, "originalPrice" to price, "actualPrice" to price, "quantity" to 1)))))

    // ---- the app, driven through its own views

    /** A saved session of a VIP user, the main window, then the services tab. */
    private fun openServices(phone: String): ServiceListFragment {
        // The session is saved before the VIP flag is set, so the user exists when setVip runs.
        token = TestSupport.savedSession(RuntimeEnvironment.getApplication(), phone)
        stub.setVip(phone, true)
        // lastVipCheck is module-level state in app.photo that persists between tests in the same
        // JVM; it is reset here after the user has been made VIP.
        app.photo.lastVipCheck = 0
        // From the app's start: the launcher sees the saved session and opens the main window.
        val login = TestSupport.open(LoginActivity::class.java)
        activity = TestSupport.open(MainActivity::class.java, shadowOf(login).nextStartedActivity)
        // Index 5 of the tab bar is the services tab.
        activity.binding.tabContainer.getChildAt(5).performClick()
        // Waits for both the list fragment and its heading, so the first load has rendered.
        waitUntil { screen() is ServiceListFragment && find("今日服务") != null }
        return screen() as ServiceListFragment
    }

    /** TestSupport.waitUntil, printing the screen and the last requests when it times out. */
    private fun waitUntil(done: () -> Boolean) = try { TestSupport.waitUntil(10_000, done) } catch (e: IllegalStateException) {
        roots().forEach { println(Screens.tree(it)) }
        println(stub.store.requestLog.takeLast(8))
        throw e
    }

    private fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.content_container)

    /** Showing dialogs first (newest first), then the window. */
    private fun roots(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.reversed() + activity.window.decorView

    private fun findIn(v: View, text: String, exact: Boolean = true): TextView? {
        if (v.visibility != View.VISIBLE) return null
        // EditTexts are skipped so a typed value is never taken for a label; exact=false accepts a
        // substring, as when a client row also shows a phone.
        if (v is TextView && v !is EditText && (if (exact) v.text.toString() == text else v.text.contains(text))) return v
        // Any invisible view ends the search for its whole subtree at the check above.
        if (v is ViewGroup) for (i in 0 until v.childCount) findIn(v.getChildAt(i), text, exact)?.let { return it }
        return null
    }

    private fun find(text: String, exact: Boolean = true) = roots().firstNotNullOfOrNull { findIn(it, text, exact) }

    private fun shows(text: String) = roots().any { TestSupport.shows(it, text) }

    /** Clicks the view showing [text] (or its nearest clickable parent), once it is there. */
    private fun click(text: String, exact: Boolean = true) {
        waitUntil { find(text, exact) != null }
        var v: View = find(text, exact)!!
        // Climbs to the nearest ancestor with a click listener. If none has one, the top view of
        // the tree is clicked.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        TestSupport.idle()
    }

    /** The config screen's row of [name], its "编辑"/"删除" etc. */
    private fun clickInRow(name: String, action: String) {
        waitUntil { find(name) != null }
        // The action is looked for two levels up from the name label, so that level must hold the
        // row's buttons; a missing action makes the !! throw.
        val row = find(name)!!.parent.parent as View
        findIn(row, action)!!.performClick()
        TestSupport.idle()
    }

    private fun configDialog(config: ServiceConfigFragment): EditDialogFragment {
        // Waits until the dialog's first input exists, not just the fragment, since saveConfig
        // fills inputs by index right away.
        waitUntil { (config.childFragmentManager.findFragmentByTag("config_form") as? EditDialogFragment)?.findInputByIndex(0) != null }
        return config.childFragmentManager.findFragmentByTag("config_form") as EditDialogFragment
    }

    private fun saveConfig(config: ServiceConfigFragment, vararg values: String) {
        val dialog = configDialog(config)
        // Fills inputs in order and leaves any input beyond the given values untouched. Calling it
        // with no values saves the form exactly as loaded.
        values.forEachIndexed { i, v -> dialog.findInputByIndex(i)!!.setText(v) }
        click("保存")
        // Waits for the form to be removed, so the list has reloaded before the next step.
        waitUntil { config.childFragmentManager.findFragmentByTag("config_form") == null }
    }

    /**
     * Each child of itemsContainer is one item line of the form, in order.
     */
    private fun itemLine(form: ServiceEditFragment, index: Int) = form.itemsContainer.getChildAt(index) as ViewGroup

    @Test
    fun configureACategoryAnItemAndAConsultant() {
        // Each test uses its own phone number, so configurations and records from other tests in
        // the JVM do not show up.
        val list = openServices("13900005001")
        list.binding.btnConfig.performClick()
        waitUntil { screen() is ServiceConfigFragment && shows("暂无数据，点击右上角新建") }
        val config = screen() as ServiceConfigFragment

        click("+ 新建")
        saveConfig(config, "面部护理")
        // Categories are the config screen's first section, so the new category appears without
        // switching.
        waitUntil { find("面部护理") != null }

        click("服务项目")
        click("+ 新建")
        // The three values are name, price and description, shown together as "¥128  含面膜".
        saveConfig(config, "深层清洁", "128", "含面膜")
        waitUntil { find("深层清洁") != null && shows("¥128  含面膜") }

        click("服务人员")
        click("+ 新建")
        saveConfig(config, "李美丽", "13700000001")
        waitUntil { find("李美丽") != null && shows("13700000001") }

        // single fails unless exactly one item exists, including inactive ones.
        val item = data("/api/services/items?includeInactive=true").single()
        assertEquals("深层清洁", item["name"])
        assertEquals(128.0, (item["basePrice"] as Number).toDouble(), 0.0)
        assertEquals("面部护理", item["categoryName"])
        assertEquals("李美丽", data("/api/services/beauty-consultants").single()["name"])

        // Saving the item's form unchanged keeps a price with a fraction.
        click("服务项目")
        clickInRow("深层清洁", "编辑")
        // Editing with only the first two inputs set leaves the description as it was; a price of
        // 128.5 is shown as ¥128.50.
        saveConfig(config, "深层清洁", "128.5")
        waitUntil { shows("¥128.50  含面膜") }
        clickInRow("深层清洁", "编辑")
        // The second edit saves the unchanged form. Exactly two item PUTs in the log show that
        // both saves reached the backend.
        saveConfig(config)
        waitUntil { Backend.start().store.requestLog.count { it.startsWith("PUT /api/services/items/") } == 2 }
        // The price still carries its fraction after the unchanged save, so the form did not round
        // 128.5 to a whole number.
        assertEquals(128.5, (data("/api/services/items?includeInactive=true").single()["basePrice"] as Number).toDouble(), 0.0)
    }

    @Test
    fun recordAServiceWithTwoItemsAndSeeTheFigures() {
        val list = openServices("13900005002")
        // Data is seeded through the API after the list is open; the wait below confirms that the
        // list still shows zero orders.
        val clientId = client("王芳")
        val category = id(api("POST", "/api/services/categories", mapOf("name" to "面部护理")))
        api("POST", "/api/services/items", mapOf("categoryId" to category, "name" to "深层清洁", "basePrice" to 128))
        api("POST", "/api/services/beauty-consultants", mapOf("name" to "李美丽"))
        waitUntil { shows("0单") && shows("暂无服务记录") }

        list.binding.btnAdd.performClick()
        click("王芳", exact = false)
        waitUntil { screen() is ServiceEditFragment && shows("记一笔") }
        val form = screen() as ServiceEditFragment
        // First line from the catalogue; the picker loads the items on the first tap.
        findIn(itemLine(form, 0), "选择")!!.performClick()
        waitUntil { form.serviceOptions.isNotEmpty() }
        findIn(itemLine(form, 0), "选择")!!.performClick()
        click("深层清洁  ¥128")
        // Second line typed by hand, with a discount.
        click("+ 添加项目")
        (itemLine(form, 1).getChildAt(0) as EditText).setText("肩颈按摩")
        (itemLine(form, 1).getChildAt(5) as EditText).setText("80")
        (itemLine(form, 1).getChildAt(6) as EditText).setText("60")
        // Totals follow from the two lines: original 128 + 80 = 208 and actual 128 + 60 = 188.
        waitUntil { shows("原价 ¥208    实收 ¥188") }
        waitUntil { form.pendingItems.isNotEmpty() }
        // Taps the field showing 无, then picks the consultant from what it opens.
        click("无")
        click("李美丽")
        click("保存")

        // Saving returns to the list, which then shows one order for the client.
        waitUntil { screen() is ServiceListFragment && shows("1单") && shows("王芳") }
        assertTrue(shows("188元"))
        val saved = data("/api/services/records").single()
        assertEquals("王芳", saved["clientName"])
        assertEquals("李美丽", saved["beautyConsultant"])
        assertEquals(188.0, (saved["totalActualAmount"] as Number).toDouble(), 0.0)
        // The saved record keeps the lines in the form's order: catalogue line first, typed line
        // second.
        assertEquals(listOf("深层清洁", "肩颈按摩"), (saved["items"] as List<*>).map { (it as Map<*, *>)["serviceName"] })
    }

    @Test
    fun editARecordFromItsDetail() {
        openServices("13900005003")
        // The record is created after the list has loaded, so the retry button is used to reload
        // it.
        val recordId = record(client("赵敏"), "深层清洁", 128)
        (screen() as ServiceListFragment).binding.btnRetry.performClick()
        click("赵敏")
        waitUntil { screen() is ServiceDetailFragment && shows("深层清洁 × 1") }
        click("编辑")
        waitUntil { screen() is ServiceEditFragment && shows("编辑服务记录") }
        val form = screen() as ServiceEditFragment
        // Waits until the loaded record has filled both the form's items and its line views, or
        // the line lookup below would miss.
        waitUntil { form.items.size == 1 && form.items[0].serviceName == "深层清洁" && form.itemsContainer.childCount == 1 }
        // Raising the quantity from 1 to 2 makes the actual total 128 × 2 = 256.
        findIn(itemLine(form, 0), " + ")!!.performClick()
        form.notesInput.setText("加做一次")
        click("保存")

        waitUntil { screen() is ServiceDetailFragment && shows("深层清洁 × 2") }
        assertTrue(shows("实收 ¥256"))
        val saved = api("GET", "/api/services/records/$recordId")["data"] as Map<*, *>
        assertEquals("加做一次", saved["notes"])
        // The backend holds both the note and the doubled total, not just the detail screen.
        assertEquals(256.0, (saved["totalActualAmount"] as Number).toDouble(), 0.0)
    }

    @Test
    fun deleteARecordFromTheList() {
        openServices("13900005004")
        // The record is created after the list has loaded, so the retry below reloads it.
        record(client("孙丽"), "深层清洁", 99)
        (screen() as ServiceListFragment).binding.btnRetry.performClick()
        waitUntil { shows("孙丽") && shows("1单") }
        val recycler = (screen() as ServiceListFragment).binding.recycler
        // The first laid-out row is the only record, so its delete button is the one pressed.
        val row = recycler.getChildAt(0)
        row.findViewById<View>(R.id.btn_delete).performClick()
        TestSupport.idle()
        waitUntil { shows("确定要删除「孙丽」的服务记录吗？") }
        // Because roots searches dialogs first, this taps the confirm dialog's button rather than
        // anything on the list.
        click("删除")
        waitUntil { shows("暂无服务记录") && shows("0单") }
        assertTrue(data("/api/services/records").isEmpty())
    }

    @Test
    fun aLineWithoutNameIsRefusedAndNothingIsSaved() {
        val list = openServices("13900005005")
        client("周芷若")
        list.binding.btnAdd.performClick()
        click("周芷若", exact = false)
        waitUntil { screen() is ServiceEditFragment }
        // Saving with the empty first line must be refused on the client side.
        click("保存")
        waitUntil { shows("项目名称不能为空") }
        assertTrue(screen() is ServiceEditFragment)
        // No record reached the backend, since the refusal came before any request.
        assertTrue(data("/api/services/records").isEmpty())
    }

    @Test
    fun aCategoryWithItemsCannotBeDeleted() {
        val list = openServices("13900005006")
        val category = id(api("POST", "/api/services/categories", mapOf("name" to "身体护理")))
        // One item in the category is enough to block the category's deletion.
        api("POST", "/api/services/items", mapOf("categoryId" to category, "name" to "精油按摩", "basePrice" to 300))
        list.binding.btnConfig.performClick()
        waitUntil { screen() is ServiceConfigFragment && find("身体护理") != null }
        clickInRow("身体护理", "删除")
        // This tap is on the confirmation; the refusal comes after it.
        click("删除")
        waitUntil { shows("该分类下还有服务项目，请先删除项目") }
        // The category is still the only one in the backend.
        assertEquals(1, data("/api/services/categories").size)
    }
}
