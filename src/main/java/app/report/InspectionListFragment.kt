/*
 * A fragment listing health check records in a RecyclerView, with search, create, settings and
 * per-record delete actions. Its view model's reports, loading and error LiveData each trigger
 * updateStateViews, which reads all three current values and decides which of the loading, error,
 * empty and list views is shown. Search text goes to the view model on each edit, and paging is
 * handed to ScrollListener type 2. The view binding exists only between onCreateView and y(), and
 * every observer is tied to viewLifecycleOwner.
 */
package app.report

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.HealthCheckRecord
import app.base.BaseFragment
import app.client.PhotoGridAdapter
import app.listener.ScrollListener
import app.net.RequestBodies
import app.ui.ViewFactory
import app.ui.binding.FragmentHealthCheckBinding
import cn.norbevia.mxjpad.widget.EmptyStateView
import cn.norbevia.mxjpad.widget.ErrorStateView
import cn.norbevia.mxjpad.MainActivity

class InspectionListFragment : BaseFragment() {

    @JvmField var binding: FragmentHealthCheckBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it after the view is destroyed
     * throws because binding is null.
     */
    private val b get() = binding!!
    /**
     * Scoped to this fragment, so the same view model and its loaded reports survive the view
     * being destroyed and rebuilt.
     */
    val viewModel: ReportViewModel by viewModels()
    lateinit var adapter: PhotoGridAdapter

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentHealthCheckBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View) {

        // The first callback opens the detail screen for the record's id; the second opens the
        // create screen with that id and returns true; the third asks for delete confirmation and,
        // once confirmed, runs ReportDeleteTask in the fragment's lifecycleScope.
        adapter = PhotoGridAdapter(
            this,
            { report ->
                (requireActivity() as MainActivity).openHealthCheckDetail((report as HealthCheckRecord).id)
            },

            { report ->
                (requireActivity() as? MainActivity)?.openHealthCheckCreate((report as HealthCheckRecord).id)
                // Unlike the first callback, this one uses as?, so under a host other than
                // MainActivity it does nothing instead of throwing.
                true
            },
            { report ->
                RequestBodies.newConfirmDialog("确认删除", "删除后将无法恢复此检查报告，确定要删除吗？", "删除", true, null, { lifecycleScope.launch { ReportDeleteTask(this@InspectionListFragment, report as HealthCheckRecord, null).invoke(this) } }, 40).T(l(), "confirm_delete")
            }
        )
        b.recycler.layoutManager = LinearLayoutManager(requireContext())
        b.recycler.adapter = adapter
        // 数据变化
        viewModel.reports.observe(viewLifecycleOwner) { reports ->
            (adapter.items as MutableList<Any?>).apply { clear(); addAll(reports) }; adapter.notifyDataSetChanged()
            updateStateViews()
        }
        // 加载状态
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            updateStateViews()
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            updateStateViews()
        }
        b.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The keyword is sent on every change, and a null text becomes an empty keyword.
                viewModel.setSearchKeyword(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Clearing the text fires onTextChanged, so this also resets the keyword to empty.
        b.btnClear.setOnClickListener { b.searchInput.text?.clear() }

        // 设置按钮点击
        b.btnSettings.setOnClickListener {
            SearchClickListener(this, 1).onClick(it)
        }

        // 新建检查按钮点击
        b.btnAdd.setOnClickListener {
            (requireActivity() as MainActivity).openHealthCheckCreate()
        }
        // Type 2 makes the listener call loadMore within five rows of the end.
        b.recycler.addOnScrollListener(ScrollListener(2, this))
        // Runs each time the view is created, including when it is rebuilt.
        viewModel.refresh()
    }
    override fun y() {
        super.y()
        // After this, b throws; the observers registered above stop with the view lifecycle.
        binding = null
    }
    /**
     * The placeholder views appear only while the list is empty. For example, loading with no
     * reports shows only the loading view, while an error with reports already present keeps the
     * list and hides the error view.
     */
    private fun updateStateViews() {
        val loading = viewModel.loading.value == true
        val error = viewModel.error.value
        val isEmpty = viewModel.reports.value.isNullOrEmpty()
        b.loadingView.visibility = if (loading && isEmpty) View.VISIBLE else View.GONE
        b.errorView.visibility = if (!loading && error != null && isEmpty) View.VISIBLE else View.GONE
        b.emptyView.visibility = if (!loading && error == null && isEmpty) View.VISIBLE else View.GONE
        if (!loading && error != null && isEmpty) {
            // Retrying calls refresh, which updates the LiveData and brings the code back through
            // this method.
            ErrorStateView.bind(
                b.errorView,
                error,
                onRetry = { viewModel.refresh() }
            )
        }
        if (!loading && error == null && isEmpty) {
            EmptyStateView.bind(b.emptyView, "📋", "暂无检查报告", "点击「新建检查」开始第一次检查")
        }
        // The list is hidden whenever the list is empty, whatever the loading or error state is.
        b.recycler.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
    /**
     * Builds a row with a bold coloured number followed by a grey label 6dp to its right, with a
     * 16dp start margin.
     */
    fun createStatItem(value: Int, color: Int, label: String): LinearLayout {
        val ctx = requireContext()
        val row = ViewFactory.createRow(ctx, verticalGravity = Gravity.CENTER_VERTICAL, spacePx = 0)
        row.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { marginStart = dp(16) }
        row.addView(TextView(ctx).apply {
            text = value.toString()
            setTextColor(color)
            textSize = 14f
            typeface = Typeface.DEFAULT_BOLD
        })
        row.addView(TextView(ctx).apply {
            text = label
            setTextColor(Color.parseColor("#888888"))
            textSize = 13f
            setPadding(dp(6), 0, 0, 0)
        })
        return row
    }
}
