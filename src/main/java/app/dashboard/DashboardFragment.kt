/*
 * Builds the workbench screen in code around WorkbenchFragmentBinding and redraws parts of it
 * whenever DashboardViewModel publishes new data. x inflates the binding, writes the date, adds
 * the quick-action buttons and wires pull-to-refresh. G registers the observers, shows a bare
 * greeting and starts a load. y drops the binding, and from then on every redraw method finds it
 * null and does nothing. The three recent lists share one redraw, so a change to any of them
 * rebuilds all three sections from the view model's current values, and row taps pass the paywall
 * check before opening a client or assessment.
 */
package app.dashboard

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.api.AssessmentRecord
import app.api.Client
import app.api.DashboardStats
import app.api.ServiceStatsMonth
import app.api.ServiceStatsToday
import app.api.UserProfile
import app.camera2.ClickDispatcher
import app.camera2.checkPaywall
import app.jalteren.ActionClickListener
import app.ui.binding.WorkbenchFragmentBinding
import cn.norbevia.mxjpad.MainActivity
import cn.norbevia.mxjpad.R
import functions.UnaryFunction
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/** A quick action of the workbench: opens tab. */
class ActionItem(@JvmField val label: String, @JvmField val tab: Int)

/** Workbench (tab 0): greeting, today's figures, quick actions and the recent lists; pull to refresh. */
class DashboardFragment : y0.z_2() {
    companion object {
        @JvmField val INITIAL_STATE = 0
        /** ActionClickListener's kind for a quick action (its default branch). */
        const val DASHBOARD_ACTION = 15
        /**
         * Each action's tab number travels with it into ActionClickListener, and the buttons
         * appear in this list order.
         */
        val ACTIONS = listOf(ActionItem("拍照采集", 1), ActionItem("我的影像", 2), ActionItem("客户管理", 3),
            ActionItem("健康检测", 4), ActionItem("服务记录", 5), ActionItem("皮肤评估", 6), ActionItem("AI快读", 7))
    }

    val viewModel: DashboardViewModel by viewModels()
    var binding: WorkbenchFragmentBinding? = null

    /**
     * Multiplies by m().displayMetrics.density and truncates toward zero. For example, at density
     * 1.5, dp(5) is 7, since 7.5 is cut down.
     */
    fun dp(value: Int): Int = (value * m().displayMetrics.density).toInt()

    override fun x(inflater: LayoutInflater, container: ViewGroup?): View {
        val b = WorkbenchFragmentBinding.inflate(inflater, container, false)
        binding = b
        // The date is formatted once each time the view is built, with Locale.CHINA weekday names,
        // so it does not roll over while the screen stays open.
        b.dateText.text = SimpleDateFormat("yyyy年M月d日 EEEE", Locale.CHINA).format(Date())
        ACTIONS.forEach { action ->
            text(action.label, 14f, "#333333").apply {
                gravity = Gravity.CENTER
                background = L().getDrawable(R.drawable.card_background)
                setPadding(0, dp(16), 0, dp(16))
                // Width 0 with weight 1 gives every action an equal share of the container, and
                // marginEnd keeps a gap between them.
                layoutParams = LinearLayout.LayoutParams(0, -2, 1f).apply { marginEnd = dp(8) }
                setOnClickListener(ActionClickListener(this@DashboardFragment, DASHBOARD_ACTION, action))
            }.also(b.quickActionsContainer::addView)
        }
        // Pull-to-refresh reuses load, which drops the request while a load is already running.
        b.swipeRefresh.setOnRefreshListener { viewModel.load() }
        return b.root
    }

    override fun G(view: View) {
        val owner = n()
        // The spinner follows isLoading, so it also shows for the load started in G, not only for
        // a pull.
        viewModel.isLoading.observe(owner) { binding?.swipeRefresh?.isRefreshing = it }
        viewModel.profile.observe(owner) { showGreeting(it) }
        viewModel.stats.observe(owner) { showStats(it) }
        // Each of the three recent lists triggers the same full redraw of all three sections.
        viewModel._clients.observe(owner) { showRecent() }
        viewModel._sessions.observe(owner) { showRecent() }
        viewModel._assessments.observe(owner) { showRecent() }
        // Drawn before any profile arrives, so the greeting line is filled during the first load.
        showGreeting(null)
        viewModel.load()
    }

    override fun y() {
        binding = null
    }

    private fun showGreeting(profile: UserProfile?) {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // For example, 11:59 gives 上午好, 12:00 to 17:59 give 下午好, and 18:00 onward gives 晚上好.
        val hello = if (hour < 12) "上午好" else if (hour < 18) "下午好" else "晚上好"
        // shopName is used only when nickname is null. An empty nickname still wins and yields the
        // bare greeting, as does a null profile.
        val name = profile?.nickname ?: profile?.shopName
        binding?.greetingText?.text = if (name.isNullOrEmpty()) hello else "$hello，$name"
    }

    private fun showStats(s: DashboardStats) {
        // All cards are rebuilt on every stats update, so old cards never pile up.
        val box = binding?.overviewContainer ?: return
        box.removeAllViews()
        listOf("影像" to (s.todayPhotos to s.totalPhotos), "客户" to (s.todayClients to s.totalClients),
            "检测报告" to (s.todayChecks to s.totalChecks), "评估" to (s.todayAssessments to s.totalAssessments),
            "服务" to (s.todayServices to s.totalServices)).forEach { (label, v) ->
            box.addView(card(label, "今日 ${v.first}", "累计 ${v.second}"))
        }
        // Amounts always show two decimals. For example, 1234.5 becomes ¥1234.50.
        box.addView(card("本月服务", "¥" + String.format(Locale.CHINA, "%.2f", s.monthServiceAmount), "${s.monthServiceCount} 次"))
    }

    private fun showRecent() {
        val box = binding?.recentContainer ?: return
        box.removeAllViews()
        // Entries that are not Client are dropped. The click handler indexes this same filtered
        // snapshot, so row i opens clients[i] even if the LiveData changes later.
        val clients = viewModel._clients.value.orEmpty().filterIsInstance<Client>()
        section(box, "最近客户", clients.map { "${it.name ?: "-"}  ${it.phone ?: ""}" }, UnaryFunction { i ->
            openPastPaywall(3) { it.openClientDetail(clients[i as Int].id) }
        })
        // A stats type other than today or month falls back to its toString. Tapping any session
        // row switches the activity to tab 5.
        section(box, "服务概况", viewModel._sessions.value.orEmpty().map {
            when (it) {
                is ServiceStatsToday -> "今日服务 ${it.todayCount} 次 · ¥" + String.format(Locale.CHINA, "%.2f", it.todayAmount)
                is ServiceStatsMonth -> "本月服务 ${it.monthCount} 次 · ¥" + String.format(Locale.CHINA, "%.2f", it.monthAmount)
                else -> it.toString()
            }
        }, UnaryFunction { (f() as? MainActivity)?.onTabClicked(5) })
        // Filtered the same way as clients, so the row index matches assessments[i].
        val assessments = viewModel._assessments.value.orEmpty().filterIsInstance<AssessmentRecord>()
        section(box, "最近评估", assessments.map {
            "${it.clientName ?: "-"} · ${it.configName ?: "评估"} · " + String.format(Locale.CHINA, "%.1f分", it.totalScore)
        }, UnaryFunction { i -> openPastPaywall(6) { it.openAssessmentReport(assessments[i as Int].id) } })
    }

    /** A row of a VIP tab's content: the tab is selected past the paywall first (subscribe dialog while unpaid), then [open] runs. */
    private fun openPastPaywall(tab: Int, open: (MainActivity) -> Unit) {
        val activity = f() as? MainActivity ?: return
        // Runs in the activity's lifecycleScope because checkPaywall suspends before the tab
        // check.
        activity.lifecycleScope.launch {
            checkPaywall(activity, tab)
            // If another tab is still selected after the paywall, open is skipped.
            if (activity.selectedTab == tab) open(activity)
        }
    }

    private fun section(box: LinearLayout, title: String, rows: List<String>, onClick: UnaryFunction) {
        box.addView(text(title, 16f, "#333333").apply { typeface = Typeface.DEFAULT_BOLD; setPadding(0, dp(12), 0, dp(6)) })
        // An empty list still gets its title plus a grey placeholder row.
        if (rows.isEmpty()) box.addView(text("暂无数据", 14f, "#999999").apply { setPadding(dp(12), dp(8), 0, dp(8)) })
        rows.forEachIndexed { i, row ->
            box.addView(text(row, 14f, "#333333").apply {
                background = L().getDrawable(R.drawable.card_background)
                setPadding(dp(12), dp(12), dp(12), dp(12))
                layoutParams = LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = dp(6) }
                // The row index i is given to ClickDispatcher together with onClick. The functions
                // built in showRecent read it back as their argument.
                setOnClickListener(ClickDispatcher(onClick, i, 5))
            })
        }
    }

    private fun card(title: String, main: String, sub: String) = LinearLayout(L()).apply {
        orientation = LinearLayout.VERTICAL
        background = L().getDrawable(R.drawable.card_background)
        setPadding(dp(12), dp(12), dp(12), dp(12))
        // Width 0 with weight 1 lets sibling cards share the container's space equally.
        layoutParams = LinearLayout.LayoutParams(0, -2, 1f).apply { marginEnd = dp(8) }
        addView(text(title, 13f, "#999999"))
        addView(text(main, 20f, "#333333").apply { typeface = Typeface.DEFAULT_BOLD })
        addView(text(sub, 12f, "#999999"))
    }

    private fun text(value: String, size: Float, color: String) = TextView(L()).apply {
        text = value
        textSize = size
        setTextColor(Color.parseColor(color))
    }
}
