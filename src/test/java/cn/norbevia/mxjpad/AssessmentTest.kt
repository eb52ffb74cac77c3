/*
 * Drives the assessments tab end to end under Robolectric against a local Backend: each test logs
 * a VIP user in through LoginActivity, opens tab 6 and checks the screens against the server's
 * data read through api. openTab must run first, since it starts the backend and sets the token
 * every api call sends. Helpers find views by their visible text, climb to the nearest clickable
 * parent to click, and reach dialogs through a fragment's child fragment manager by tag. Loading
 * and streaming finish asynchronously, so each check waits through waitUntil.
 */
package cn.norbevia.mxjpad

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.assessment.AssessmentReportFragment
import app.assessment.AssessmentListFragment
import app.assessment.ResultFragment
import app.photo.lastVipCheck
import cn.norbevia.mxjpad.TestSupport.shows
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import cn.norbevia.mxjpad.auth.LoginActivity

/** The assessments tab (tab 6): the flow for a client, the calculated scores, the report with its AI text, the list, delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class AssessmentTest {
    /**
     * Runs after every test, so activities opened in one test do not carry into the next.
     */
    @After
    fun closeActivities() = TestSupport.closeAll()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by openTab; call that before any api helper.
     */
    private var token = ""

    /** Calls the stand-in as the logged-in user. */
    private fun api(method: String, path: String, body: JSONObject? = null) = TestSupport.api(token, method, path, body?.toString())

    /**
     * Reads up to 50 of the user's assessments from the first page; the tests check its length and
     * its first entry.
     */
    private fun myAssessments() = api("GET", "/api/assessment/my/list?page=1&limit=50").getJSONObject("data").getJSONArray("list")

    /**
     * Returns the new client's id, which is later matched against a saved assessment's client_id.
     */
    private fun newClient(name: String) =
        api("POST", "/api/clients", JSONObject().put("name", name).put("phone", "13700000001")).getJSONObject("data").getInt("id")

    /** A VIP user started from the launcher (it hands the saved token on and opens the main window), the assessments tab opened. */
    private fun openTab(phone: String): MainActivity {
        token = TestSupport.savedSession(app, phone, "pw$phone")
        Backend.start().setVip(phone, true)
        // VIP is set before the main window opens, and lastVipCheck is reset to 0 so a value left
        // by an earlier test does not carry over.
        lastVipCheck = 0
        // The launcher is opened only to capture the intent it starts, which then opens
        // MainActivity.
        val main = shadowOf(TestSupport.open(LoginActivity::class.java)).nextStartedActivity
        val activity = TestSupport.open(MainActivity::class.java, main)
        activity.binding.tabContainer.getChildAt(6).performClick()
        // The tab click loads the fragment asynchronously, so wait for the list before returning
        // it.
        waitUntil { current(activity) is AssessmentListFragment }
        return activity
    }

    /**
     * The fragment now in the main content container, or null if there is none.
     */
    private fun current(activity: MainActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.content_container)

    private fun dialog(f: Fragment, tag: String): View? =
        (f.childFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.takeIf { it.isAdded }?.view

    private fun find(v: View, pred: (TextView) -> Boolean): TextView? = when {
        // Hidden subtrees are skipped, so text in an invisible or gone view never matches.
        v.visibility != View.VISIBLE -> null
        v is TextView && pred(v) -> v
        // Children are searched in order, depth first, and the first match wins.
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), pred) }
        else -> null
    }

    /** Clicks the first visible view under [root] showing exactly [text] (or its nearest clickable parent). */
    private fun clickText(root: View, text: String) {
        var v: View = find(root) { it.text.toString() == text } ?: error("no view shows $text")
        // Climbs to the nearest ancestor with a click listener, since option texts sit inside
        // clickable rows; if none has one, the topmost View is clicked.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** Picks [option] for each question title in [answers] on the flow's current page, then presses the next button. */
    private fun answerPage(f: ResultFragment, answers: Map<String, String>) {
        for ((title, option) in answers) {
            // The card is the parent of the first visible text containing the title, and the
            // option is clicked only inside it, so equal option texts in other questions are never
            // hit.
            val card = find(f.binding.contentContainer) { it.text.contains(title) }!!.parent as View
            clickText(card, option)
        }
        // One press per page after all its answers; a required question left open keeps the page.
        f.binding.btnNext.performClick()
    }

    @Test
    fun theFlowShowsTheScoresOfItsAnswersThenSubmitsAndOpensTheReport() {
        val activity = openTab("13600006001")
        val clientId = newClient("林晓")
        val list = current(activity) as AssessmentListFragment
        list.binding!!.btnAdd.performClick()
        waitUntil { dialog(list, "client_picker")?.let { shows(it, "林晓") } == true }
        clickText(dialog(list, "client_picker")!!, "林晓")
        // config.d() stays null until the questionnaire loads, and only then does the flow build
        // its pages.
        waitUntil { (current(activity) as? ResultFragment)?.viewModel?.config?.d() != null }
        val flow = current(activity) as ResultFragment
        assertTrue(shows(flow.binding.root, "林晓"))
        waitUntil { shows(flow.binding.stepContainer, "外阴健康") }

        // A required question left open keeps the page.
        flow.binding.btnNext.performClick()
        // Still 0, because the first page's required questions are unanswered.
        assertEquals(0, flow.viewModel.pageIndex.d())
        answerPage(flow, mapOf("年龄段" to "35-45岁", "生育情况" to "顺产"))
        answerPage(flow, mapOf("外阴是否有瘙痒" to "偶尔"))
        // Pages 2 to 8 each take the first option of their first question; on page 8 the button
        // reads the calculate label.
        for (page in 2..8) {
            assertEquals(page, flow.viewModel.pageIndex.d())
            // The question is found by its number prefix; its second child holds the options.
            val q = find(flow.binding.contentContainer) { it.text.startsWith("1. ") }!!.parent as View
            val options = ((q as ViewGroup).getChildAt(1) as ViewGroup)
            options.getChildAt(0).performClick()
            if (page == 8) assertEquals("计算结果", flow.binding.btnNext.text.toString())
            flow.binding.btnNext.performClick()
        }
        // 35-45 takes 5 from 血供, 顺产 10 from 控制力, 偶尔 20 from 外阴: (80+100+95+90+4*100)/8 = 95.6.
        waitUntil { shows(flow.binding.contentContainer, "综合得分") }
        // Traced: 80 + 100 + 95 + 90 + 4 × 100 = 765, and 765 / 8 = 95.625, shown as 95.6.
        assertTrue(shows(flow.binding.contentContainer, "综合得分 95.6"))
        assertTrue(shows(flow.binding.contentContainer, "外阴健康：80 分"))
        assertTrue(shows(flow.binding.contentContainer, "血供状态：95 分"))
        assertTrue(shows(flow.binding.contentContainer, "控制力：90 分"))
        // After the scores are calculated the next button becomes the save button.
        assertEquals("保存", flow.binding.btnNext.text.toString())

        flow.binding.btnNext.performClick()
        // Saving opens the report screen; wait for it before reading the server's list.
        waitUntil { current(activity) is AssessmentReportFragment }
        // Index 0 is this user's only assessment, since each test logs in with its own phone.
        val saved = myAssessments().getJSONObject(0)
        assertEquals(clientId, saved.getInt("client_id"))
        // The tolerance is 0.001 and 95.625 is 0.025 off, so the server keeps the one-decimal
        // total.
        assertEquals(95.6, saved.getDouble("total_score"), 0.001)
        val report = current(activity) as AssessmentReportFragment
        waitUntil { report._binding?.clientName?.text?.toString() == "林晓" }
        // The report id is the saved id zero-padded to six digits; id 7 would show ASSESS-000007.
        assertEquals("ASSESS-%06d".format(saved.getInt("id")), report._binding!!.reportId.text.toString())
        assertEquals("评估等级：良好", report._binding!!.levelBadge.text.toString())
    }

    @Test
    fun theReportStreamsItsAiTextAfterTheDisclaimer() {
        val activity = openTab("13600006002")
        val clientId = newClient("周敏")
        // Answers 经常 (-40) on the 外阴 question: 外阴 60, the rest 100, total 95.
        val id = api("POST", "/api/assessment", JSONObject().put("clientId", clientId).put("configId", 1)
            .put("answers", JSONObject().put("1", 1).put("2", 5).put("3", 10)))
            .getJSONObject("data").getInt("id")
        // Opens the report directly for an assessment created through the api, skipping the flow.
        activity.openAssessmentReport(id)
        // The generate button shows only once the report has loaded.
        waitUntil { (current(activity) as? AssessmentReportFragment)?._binding?.btnGenerateAI?.visibility == View.VISIBLE }
        val report = current(activity) as AssessmentReportFragment
        val b = report._binding!!
        b.btnGenerateAI.performClick()
        waitUntil { dialog(report, "ai_disclaimer") != null }
        // Nothing has been requested yet; the request waits for the disclaimer to be accepted.
        assertFalse(report.aiRequestStarted)
        clickText(dialog(report, "ai_disclaimer")!!, "我同意")
        // The wait ends when the regenerate button shows; the text is read only after that.
        waitUntil { b.btnRegenerateAI.visibility == View.VISIBLE }
        val ai = b.aiText.text.toString()
        // The text itself is the assertion message, so a failure prints what was streamed.
        assertTrue(ai, ai.contains("周敏 的多维评估解读"))
        assertTrue(ai, ai.contains("外阴健康：60 分"))
        // The stand-in keeps the interpretation with the assessment.
        assertTrue(api("GET", "/api/assessment/$id").getJSONObject("data").getString("ai_interpretation").contains("周敏"))
    }

    @Test
    fun theListShowsTheOverviewAndDeletesAnAssessment() {
        val activity = openTab("13600006003")
        val c1 = newClient("王芳")
        val c2 = newClient("陈静")
        fun create(client: Int, answers: JSONObject) =
            api("POST", "/api/assessment", JSONObject().put("clientId", client).put("configId", 1).put("answers", answers))
        create(c1, JSONObject())
        // Every dimension question answered with its worst option: each dimension 60, total 60 (一般).
        val worst = JSONObject()
        // Keys run 3, 5 … 17 and values 10, 16 … 52: d = 0 puts 10 under question 3, d = 7 puts 52
        // under question 17.
        for (d in 0 until 8) worst.put((3 + 2 * d).toString(), 10 + 6 * d)
        val low = create(c2, worst).getJSONObject("data").getInt("id")
        // Reopen the tab to load the list with both.
        activity.binding.tabContainer.getChildAt(0).performClick()
        // Switching to tab 0 and back rebuilds the list, so it loads both assessments created
        // through the api.
        activity.binding.tabContainer.getChildAt(6).performClick()
        waitUntil { (current(activity) as? AssessmentListFragment)?.binding?.recycler?.let { shows(it, "陈静") } == true }
        val list = current(activity) as AssessmentListFragment
        val b = list.binding!!
        // Both were created today, so the total and today's count are both 2.
        waitUntil { b.subtitleText.text.toString() == "共 2 份评估，今日 2 份" }
        // Each level shows its count and then its label: one 良好, one 一般, none 需关注.
        assertEquals(listOf("1", "良好", "1", "一般", "0", "需关注"), TestSupport.texts(b.statsContainer))
        assertTrue(shows(b.recycler, "王芳"))
        // The low assessment's total of 60 shows with one decimal.
        assertTrue(shows(b.recycler, "60.0"))

        // Delete 陈静's assessment through its row's delete button and the confirm dialog.
        val row = (0 until b.recycler.childCount).map { b.recycler.getChildAt(it) }.first { shows(it, "陈静") }
        // Clicks the delete button inside the laid-out row that shows the client.
        row.findViewById<View>(R.id.btn_delete).performClick()
        waitUntil { dialog(list, "confirm_delete") != null }
        clickText(dialog(list, "confirm_delete")!!, "删除")
        waitUntil { myAssessments().length() == 1 }
        // Looking up the deleted id now answers with success false.
        assertFalse(api("GET", "/api/assessment/$low").getBoolean("success"))
        waitUntil { !shows(b.recycler, "陈静") }
        // The overview the list loads counts what is left.
        activity.binding.tabContainer.getChildAt(0).performClick()
        activity.binding.tabContainer.getChildAt(6).performClick()
        // After reopening, both the total and today's count drop to 1.
        waitUntil { (current(activity) as? AssessmentListFragment)?.binding?.subtitleText?.text.toString() == "共 1 份评估，今日 1 份" }

        // Search by client name.
        val again = (current(activity) as AssessmentListFragment).binding!!
        // Typing filters the rows by client name; the wait ends when only the matching client is
        // left.
        again.searchInput.setText("王")
        waitUntil { shows(again.recycler, "王芳") && !shows(again.recycler, "陈静") }
    }
}
