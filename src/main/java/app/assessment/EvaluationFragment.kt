/*
 * Shows a list of assessment records from AssessmentViewModel in a RecyclerView. It sends search
 * text and delete taps back to the view model and opens the capture screen through the hosting
 * activity. Each of the view model's four LiveData streams calls updateState, which works out from
 * the current values of all of them which of the loading, error and empty placeholders to show, so
 * the order of emissions does not matter. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.assessment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AssessmentFragmentBinding
import app.util.ViewFactory
import cn.norbevia.mxjpad.widget.EmptyStateView
import cn.norbevia.mxjpad.widget.ErrorStateView

/**
 * 评估页面
 *
 * 显示评估记录列表，支持搜索过滤、新建与删除，并根据数据切换加载、空和错误状态。
 */
class EvaluationFragment : Fragment() {

    private val viewModel by viewModels<AssessmentViewModel>()
    /**
     * Nullable because it is set in onCreateView and cleared in onDestroyView; every access uses
     * !!, so it must only be read while the view exists.
     */
    private var binding: AssessmentFragmentBinding? = null
    /**
     * Assigned in onViewCreated before observeViewModel runs, because the groups observer calls
     * submitList on it.
     */
    private lateinit var adapter: RecordAdapter

    private val dimensionKeys = listOf("vulvar", "inner", "elastic", "tightness", "moisture", "sensitivity", "color", "overall")
    private val dimensionLabels = mapOf(
        "vulvar" to "外阴", "inner" to "内阴", "elastic" to "血供",
        "tightness" to "控制", "moisture" to "水润", "sensitivity" to "紧握",
        "color" to "粘膜", "overall" to "宫颈"
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AssessmentFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!

        // RecyclerView 设置
        adapter = RecordAdapter(this, onItemClick = { },
        onDeleteClick = { record ->
            viewModel.deleteRecord(record.id)
        })
        b.recycler.layoutManager = LinearLayoutManager(requireContext())
        b.recycler.adapter = adapter

        // 订阅 ViewModel 数据
        observeViewModel()

        // 搜索输入框
        b.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence becomes an empty query, and every keystroke sends a new query.
                viewModel.setQuery(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 清空按钮
        b.btnClear.setOnClickListener {
            b.searchInput.setText("")
            // The setText call above already fires onTextChanged, so the view model receives the
            // empty query twice.
            viewModel.setQuery("")
        }

        // 新建评估按钮
        b.btnAdd.setOnClickListener {
            (activity as? FragmentNavigationOwner)?.openEvaluationCapture()
        }

        // 刷新数据
        viewModel.refresh()
    }

    private fun observeViewModel() {
        // Observing with the view lifecycle removes the observers at onDestroyView, so updateState
        // never runs after binding is nulled.
        val owner = viewLifecycleOwner

        // 统计数据
        viewModel.statsData.observe(owner) { updateState() }

        // 评估列表
        viewModel.groups.observe(owner) { report ->
            adapter.submitList(report)
            updateState()
        }

        // 加载状态
        viewModel.loading.observe(owner) { updateState() }

        // 错误信息
        viewModel.error.observe(owner) { updateState() }
    }

    /**
     * 根据加载状态、错误信息和列表是否为空切换各视图的显示
     */
    private fun updateState() {
        // A null loading value counts as not loading.
        val loading = viewModel.loading.value == true
        val error = viewModel.error.value
        val isEmpty = viewModel.groups.value.isNullOrEmpty()
        val b = binding!!
        // Placeholders appear only while the list is empty, so a reload or an error leaves
        // existing items visible. For example, loading false with an error and no groups shows
        // only the error view, while three groups show only the recycler.
        val showLoading = loading && isEmpty
        val showError = !loading && error != null && isEmpty
        val showEmpty = !loading && error == null && isEmpty

        b.loadingView.visibility = if (showLoading) View.VISIBLE else View.GONE
        b.errorView.visibility = if (showError) View.VISIBLE else View.GONE
        b.emptyView.visibility = if (showEmpty) View.VISIBLE else View.GONE
        if (showError) {
            // The error cannot be null here because showError requires it; the retry callback
            // calls refresh.
            ErrorStateView.bind(b.errorView, error!!) { viewModel.refresh() }
        }
        if (showEmpty) {
            EmptyStateView.bind(b.emptyView, "📊", "暂无评估记录", "点击「新建评估」开始第一次评估")
        }
        // The recycler's visibility depends only on emptiness, not on loading or error.
        b.recycler.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * 构建统计卡片行视图
     */
    private fun createStatRow(value: Int, color: Int, label: String): LinearLayout {
        val ctx = requireContext()
        return ViewFactory.createLinearLayout(ctx, LinearLayout.HORIZONTAL, 16).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { marginStart = (16 * resources.displayMetrics.density).toInt() }
            addView(TextView(ctx).apply {
                text = value.toString()
                setTextColor(color)
                textSize = 14f
                typeface = Typeface.DEFAULT_BOLD
            })
            addView(TextView(ctx).apply {
                text = label
                setTextColor(Color.parseColor("#888888"))
                textSize = 13f
                setPadding((6 * resources.displayMetrics.density).toInt(), 0, 0, 0)
            })
        }
    }
}
