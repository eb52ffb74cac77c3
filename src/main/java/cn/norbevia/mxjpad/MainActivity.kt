/*
 * Hosts the tab sidebar and the single content container that every screen is swapped into.
 * onCreate sends users without the login flag and a stored token to LoginActivity. Otherwise it
 * inflates one tab view per tabs entry and selects INITIAL_TAB. onTabClicked routes isVip tabs
 * through checkPaywall and sends the others straight to selectTab, which restyles the tabs, swaps
 * the fragment and adjusts the sidebar and window for the capture tab. The open methods push
 * detail screens onto the back stack, and volume keys capture while tab 1 shows a CameraFragment.
 */
package cn.norbevia.mxjpad

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ai.preanalysis.PhotoListFragment
import app.account.ProfileFragment
import app.api.AuthSession
import app.assessment.AssessmentListFragment
import app.assessment.AssessmentReportFragment
import app.assessment.ResultFragment
import app.camera.CameraFragment
import app.camera2.TabItem
import app.camera2.checkPaywall
import app.client.ClientDetailFragment
import app.client.CustomerListFragment
import app.dashboard.DashboardFragment
import app.form.ServiceConfigFragment
import app.form.ServiceDetailFragment
import app.form.ServiceListFragment
import app.login.TokenStore
import app.jalteren.AnalysisFragment
import app.report.InspectionListFragment
import app.report.ReportDetailFragment2
import app.report.ReportEditFragment
import app.tabs.TabFragment
import app.ui.binding.MainBinding as ActivityMainBinding
import c.m_2
import cn.norbevia.mxjpad.auth.LoginActivity
import y0.c0_2
import app.viewtree.l2_2
import app.viewtree.m1_2
import app.viewtree.n1_2
import app.viewtree.n2_2
import kotlinx.coroutines.launch
import y0.j_2

class MainActivity : c0_2() {

    /**
     * Set only after the login check in onCreate passes; when onCreate finishes early it stays
     * uninitialised, and any access throws.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Starts at 0, the same as INITIAL_TAB, so the first selectTab(0) call goes ahead only when
     * the collection checked there is empty.
     */
    var selectedTab = 0

    /**
     * Opens the report editor over the current content; the zero and null defaults go into the
     * bundle as they are, and the back-stack entry lets back return to the previous screen.
     */
    fun openHealthCheckCreate(
        reportId: Int = 0,
        clientId: Int = 0,
        clientName: String? = null
    ) {
        val editFragment = ReportEditFragment()
        editFragment.O(Bundle().apply {
            putInt("report_id", reportId)
            putInt("client_id", clientId)
            putString("client_name", clientName)
        })
        // commit is asynchronous, so the fragment is attached later on the main thread, unlike the
        // commitNow used for tab switches.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.content_container, editFragment)
            addToBackStack("health_check_create")
            commit()
        }
    }

    fun openServiceDetail(serviceId: Int) {
        val detailFragment = ServiceDetailFragment()
        detailFragment.O(Bundle().apply { putInt("id", serviceId) })
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.content_container, detailFragment)
            addToBackStack("service_detail")
            commit()
        }
    }

    /**
     * Position in this list is the tab index everywhere: the tab views are added in this order,
     * selectTab styles children by the same index and maps 0 to 8 onto fragments, and index 1 is
     * treated as the capture tab, so a reorder must change all of these together.
     */
    val tabs = listOf(
        TabItem("工作台", R.drawable.ic_tab_workbench, 0xFF667EEA.toInt(), 0xFF764BA2.toInt()),
        TabItem("开始采集", R.drawable.ic_tab_capture, 0xFFF093FB.toInt(), 0xFFF5576C.toInt()),
        TabItem("影像管理", R.drawable.ic_tab_photos, 0xFF4FACFE.toInt(), 0xFF00F2FE.toInt()),
        TabItem("客户管理", R.drawable.ic_tab_clients, 0xFF43E97B.toInt(), 0xFF38F9D7.toInt(), true),
        TabItem("检查管理", R.drawable.ic_tab_health, 0xFF667EEA.toInt(), 0xFF764BA2.toInt(), true),
        TabItem("服务管理", R.drawable.ic_tab_services, 0xFFFA709A.toInt(), 0xFFFEE140.toInt(), true),
        TabItem("评估管理", R.drawable.ic_tab_assessment, 0xFFA8EDEA.toInt(), 0xFFFED6E3.toInt(), true),
        TabItem("AI智能快读", R.drawable.ic_tab_ai, 0xFF667EEA.toInt(), 0xFF764BA2.toInt(), true),
        TabItem("个人设置", R.drawable.ic_tab_settings, 0xFF868F96.toInt(), 0xFF596164.toInt()),
    )

    /**
     * When w.B().d is non-null and has entries, back goes to w.B().O() and the default handling,
     * which may finish the activity, is skipped.
     */
    override fun onBackPressed() {
        if (w.B().d != null && w.B().d.size > 0) {
            w.B().O()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences("mxj_settings", MODE_PRIVATE)
        // Both the flag in mxj_settings and a stored token are required; if either is missing, the
        // user goes to LoginActivity and this activity finishes, returning before the layout or
        // binding exist.
        if (!prefs.getBoolean("is_logged_in", false) ||
            TokenStore.prefs(this).getString("mxjpad_token", null) == null) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tabs.forEachIndexed { index, tab ->
            val tabView = layoutInflater.inflate(R.layout.item_tab, binding.tabContainer, false)
            tabView.findViewById<ImageView>(R.id.tab_icon).setImageResource(tab.iconRes)
            tabView.findViewById<TextView>(R.id.tab_label).text = tab.name
            tabView.tag = index
            tabView.setOnClickListener { onTabClicked(index) }
            binding.tabContainer.addView(tabView)
        }

        onTabClicked(INITIAL_TAB)

        AuthSession.sessionListener = j_2(1, this)
        AuthSession.loggedOutNotified = false
        // The version check runs once per start of the main window.
        lifecycleScope.launch { app.update.checkUpdateOnStart(this@MainActivity) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys act as a shutter only on tab 1; the event is consumed even when the content
        // isn't a CameraFragment, so the volume does not change on that tab.
        if (selectedTab == 1 &&
            (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            val f = w.B().B(R.id.content_container)
            if (f is CameraFragment) {
                // After the capture a 50 ms one-shot vibration follows; if the service is not a
                // Vibrator, the as? cast gives null and nothing vibrates.
                f.capture()
                (f.L().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
                    ?.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun onTabClicked(index: Int) {
        // VIP tabs pass the paywall check in a coroutine on lifecycleScope, so they switch after the
        // click handler returns; other tabs switch at once.
        if (tabs[index].isVip) lifecycleScope.launch { checkPaywall(this@MainActivity, index) } else selectTab(index)
    }

    fun selectTab(index: Int) {
        // Reselecting the current tab returns early only while w.B().c.q() is non-empty; otherwise
        // the same tab is rebuilt with a new fragment.
        if (index == selectedTab && w.B().c.q().isNotEmpty()) return

        selectedTab = index

        // Reads tabs[i] by child position, so the container must hold only the tab views, in tabs
        // order.
        for (i in 0 until binding.tabContainer.childCount) {
            val tabView = binding.tabContainer.getChildAt(i) ?: continue
            val tab = tabs[i]
            val icon = tabView.findViewById<ImageView>(R.id.tab_icon)
            val label = tabView.findViewById<TextView>(R.id.tab_label)
            val selected = i == index

            tabView.isSelected = selected

            val bg = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.TL_BR
                // 8 dp truncated to whole pixels, e.g. a density of 2.75 gives 22 px.
                cornerRadius = (8 * resources.displayMetrics.density).toInt().toFloat()
                if (selected) {
                    colors = intArrayOf(tab.startColor, tab.endColor)
                } else {
                    setColor(Color.parseColor("#F2F2F7"))
                }
            }
            icon.background = bg
            icon.imageTintList = android.content.res.ColorStateList.valueOf(
                if (selected) Color.WHITE else Color.parseColor("#888888")
            )
            label.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            label.setTextColor(Color.parseColor(if (selected) "#333333" else "#888888"))
        }

        val fragment = when (index) {
            0 -> DashboardFragment()
            1 -> CameraFragment()
            2 -> PhotoListFragment()
            3 -> CustomerListFragment()
            4 -> InspectionListFragment()
            5 -> ServiceListFragment()
            6 -> AssessmentListFragment()
            7 -> AnalysisFragment()
            8 -> ProfileFragment()
            else -> TabFragment().apply {
                setArguments(Bundle().apply {
                    putString("tab_name", tabs[index].name)
                    putInt("tab_icon", tabs[index].iconRes)
                })
            }
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.content_container, fragment)
            // commitNow applies the swap before the sidebar and window changes below; it cannot be
            // combined with addToBackStack, so tab switches never add back-stack entries.
            commitNow()
        }

        // The capture tab runs without the sidebar; all others show it.
        binding.sidebar.visibility = if (index == 1) View.GONE else View.VISIBLE

        // On API 30 and later, n2_2 wraps the window's own insets controller; older versions use
        // l2_2 on the window.
        val insetsController = m_2(window.decorView, 14).let { controller ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                n2_2(window.insetsController, controller).apply { h = this@MainActivity.window }
            else
                l2_2(window, controller)
        }
        // The capture tab gets false from n1_2.a or m1_2.a plus G and X; every other tab gets true
        // and Z(7).
        if (index == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) n1_2.a(window, false) else m1_2.a(window, false)
            insetsController.G()
            insetsController.X()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) n1_2.a(window, true) else m1_2.a(window, true)
            insetsController.Z(7)
        }
    }

    fun openAssessmentFlow(client: app.api.Client) {
        val fragment = ResultFragment()
        fragment.O(Bundle().apply {
            putInt("client_id", client.clientId)
            // A null clientName is stored as an empty string, so the key always holds a non-null
            // value.
            putString("client_name", client.clientName ?: "")
        })
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.content_container, fragment)
            addToBackStack("assessment_flow")
            commit()
        }
    }

    fun openAssessmentReport(assessmentId: Int) {
        val fragment = AssessmentReportFragment()
        fragment.O(Bundle().apply {
            putInt("assessment_id", assessmentId)
        })
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.content_container, fragment)
            addToBackStack("assessment_report")
            commit()
        }
    }

    fun openClientDetail(clientId: Int) {
        val detailFragment = ClientDetailFragment()
        detailFragment.O(Bundle().apply {
            putInt("client_id", clientId)
        })
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.content_container, detailFragment)
            addToBackStack("client_detail")
            commit()
        }
    }

    fun openHealthCheckDetail(reportId: Int) {
        val fragment = ReportDetailFragment2()
        fragment.O(Bundle().apply {
            putInt("report_id", reportId)
        })
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.content_container, fragment)
            addToBackStack("health_check_detail")
            commit()
        }
    }

    fun openServiceConfig() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.content_container, ServiceConfigFragment())
            addToBackStack("service_config")
            commit()
        }
    }

    companion object {
        /**
         * Tab shown after a successful start; it must stay a valid index into tabs.
         */
        const val INITIAL_TAB = 0
    }
}
