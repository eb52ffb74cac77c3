package app.assessment

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.AssessmentStatsOverview
import app.ui.binding.AssessmentFragmentBinding
import cn.norbevia.mxjpad.MainActivity
import cn.norbevia.mxjpad.widget.EmptyStateView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.RequestBodies
import y0.z_2

/** The name the record list (RecordAdapter, RecordViewHolder, RecordDeleteFlow) gives this screen. */
typealias ConfigFragment = AssessmentListFragment

/**
 * 评估管理 tab: overview figures, my assessments filtered by the search text (client or
 * questionnaire), a new assessment for a picked client, opening a report and deleting one.
 */
class AssessmentListFragment : z_2() {
    @JvmField var binding: AssessmentFragmentBinding? = null
    private val viewModel by lazy { ViewModelProvider(this)[AssessmentViewModel::class.java] }
    private lateinit var adapter: RecordAdapter

    /** Score columns of each row, in this order. */
    val dimensions = listOf("vulvar", "inner", "elastic", "tightness", "moisture", "sensitivity", "color", "overall")
    val dimensionLabels = mapOf(
        "vulvar" to "外阴", "inner" to "内阴", "elastic" to "血供", "tightness" to "控制",
        "moisture" to "水润", "sensitivity" to "紧握", "color" to "粘膜", "overall" to "宫颈"
    )

    fun viewModel(): AssessmentViewModel = viewModel

    override fun x(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = AssessmentFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun G(view: View) {
        val b = binding!!
        adapter = RecordAdapter(this, onItemClick = { (K() as MainActivity).openAssessmentReport(it.id) }, onDeleteClick = { record ->
            RequestBodies.createDialog("确认删除", "删除后将无法恢复此评估记录，确定要删除吗？", "删除") {
                DeferredAction(this, 0, record).dispatch()
            }.T(l(), "confirm_delete")
        })
        b.recycler.layoutManager = LinearLayoutManager(L())
        b.recycler.adapter = adapter
        viewModel.report.observe(n()) { adapter.setItems(it); updateState() }
        viewModel.loading.observe(n()) { updateState() }
        viewModel.overview.observe(n()) { renderOverview(it) }
        b.searchInput.doAfterTextChanged { refresh() }
        b.btnClear.setOnClickListener(SearchClickListener(this, 0))
        b.btnAdd.setOnClickListener(SearchClickListener(this, 1))
        refresh()
    }

    /** Reloads the list for the current search text and the overview figures. */
    fun refresh() {
        viewModel.clientId = binding?.searchInput?.text?.toString()?.trim() ?: ""
        viewModel.beginCalculation()
        n().lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) { AssessmentApi.getAssessmentOverview() }
            if (resp.success) renderOverview(resp.data?.overview)
        }
    }

    private fun updateState() {
        val b = binding ?: return
        val loading = viewModel.loading.value == true
        val empty = viewModel.report.value.isNullOrEmpty()
        b.loadingView.visibility = if (loading && empty) View.VISIBLE else View.GONE
        b.errorView.visibility = View.GONE
        b.emptyView.visibility = if (!loading && empty) View.VISIBLE else View.GONE
        if (!loading && empty) EmptyStateView.bind(b.emptyView, "📊", "暂无评估记录", "点击「新建评估」开始第一次评估")
        b.recycler.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun renderOverview(o: AssessmentStatsOverview?) {
        val b = binding ?: return
        if (o == null) return
        b.subtitleText.text = "共 ${o.totalCount} 份评估，今日 ${o.todayCount} 份"
        b.statsContainer.removeAllViews()
        b.statsContainer.addView(statRow(o.excellentCount, Color.parseColor("#52C41A"), "良好"))
        b.statsContainer.addView(statRow(o.goodCount, Color.parseColor("#FAAD14"), "一般"))
        b.statsContainer.addView(statRow(o.warningCount, Color.parseColor("#FF4D4F"), "需关注"))
    }

    private fun statRow(value: Int, color: Int, label: String): LinearLayout {
        val ctx = L()
        val density = m().displayMetrics.density
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { marginStart = (16 * density).toInt() }
            addView(TextView(ctx).apply { text = value.toString(); setTextColor(color); textSize = 14f; typeface = Typeface.DEFAULT_BOLD })
            addView(TextView(ctx).apply {
                text = label; setTextColor(Color.parseColor("#888888")); textSize = 13f
                setPadding((6 * density).toInt(), 0, 0, 0)
            })
        }
    }

    override fun y() {
        binding = null
    }

    companion object {
        const val REDIRECT_DELAY_MS = 0
    }
}
