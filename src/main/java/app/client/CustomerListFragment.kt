/*
 * Runs a searchable, sortable client list. x inflates and keeps the binding, then G wires the
 * list, observers, search box, sort dialog and add button, and asks for a first refresh. Filtered
 * results go to the adapter, and the loading, error and filtered values all feed updateEmptyState,
 * which decides what is visible. Keyword and sort choices flow back to the view model, and the add
 * dialog's callback triggers reload.
 */
package app.client

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.assessment.PhotoAdapter
import app.jalteren.ClientEditDialog
import app.ui.binding.FragmentClientsBinding

/**
 * 客户列表主页——展示全部客户，支持搜索与排序。
 *
 * 适配器用 [PhotoAdapter]，数据走 [ClientSearchViewModel]。
 */
public class CustomerListFragment : y0.z_2() {
    private var binding: FragmentClientsBinding? = null

    private val searchViewModel: ClientSearchViewModel by l2.a_2.u(
        this,
        ClientSearchViewModel::class,
        y0.i1_2(11, this),
        { K().defaultViewModelCreationExtras },
        y0.i1_2(12, this),
    )

    private val adapter = PhotoAdapter(this)

    override fun x(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = FragmentClientsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    @SuppressLint("SetTextI18n")
    override fun G(view: View) {
        // --- RecyclerView ---
        binding!!.recycler.layoutManager = LinearLayoutManager(L())
        binding!!.recycler.adapter = adapter
        (binding!!.recycler.itemAnimator as? f1.p_2)?.g = false //  RecyclerView 刷新无动画

        // --- 观察数据 ---
        searchViewModel.filteredView.e(n()) { list ->
            adapter.setItems(list)
            updateEmptyState()
        }
        searchViewModel.countView.e(n()) { count ->
            binding!!.subtitleText.text = "共 $count 位客户"
        }
        // These two observers ignore the emitted value and only recompute visibility from the
        // current values.
        searchViewModel.loadingView.e(n()) { updateEmptyState() }
        searchViewModel.errorView.e(n()) { updateEmptyState() }

        // --- 搜索 ---
        binding!!.searchInput.addTextChangedListener { text ->
            searchViewModel.setKeyword(text?.toString() ?: "")
        }
        // The keyword is set here directly and also through the text listener that setText("")
        // triggers, so setKeyword can receive the empty keyword twice.
        binding!!.btnClear.setOnClickListener {
            binding!!.searchInput.setText("")
            searchViewModel.setKeyword("")
        }

        // --- 排序 ---
        binding!!.btnSort.setOnClickListener {
            // The tapped row index picks the key from sortKeys, so picking the third label sends
            // "created_asc".
            AlertDialog
                .Builder(L())
                .setTitle("排序方式")
                .setItems(sortLabels) { _, which ->
                    searchViewModel.setSortBy(sortKeys[which])
                }.setNegativeButton("取消", null)
                .show()
        }

        // --- 新增客户 ---
        binding!!.btnAdd.setOnClickListener { ClientEditDialog(null) { _, _ -> reload() }.T(l(), "client_form") }

        // --- 加载数据 ---
        searchViewModel.refresh()
    }

    // === 空/错/加载 状态：用 3 个独立的 View ===
    //   - loadingView：加载中
    //   - errorView：错误（ErrorStateView）
    //   - emptyView：空（EmptyStateView）
    //   - recycler = GONE（列表为空时），VISIBLE（有数据时）
    private fun updateEmptyState() {
        // Anything but true, including null, counts as not loading, and a null list below counts
        // as empty.
        val loading = searchViewModel.loadingView.d() == true
        val error = searchViewModel.errorView.d() as String?
        val items = searchViewModel.filteredView.d() as Collection<*>? ?: emptyList<Any>()
        val isEmpty = items.isEmpty()

        // The three conditions exclude each other, so at most one state view shows, and only while
        // the list is empty: loading with no items shows the loading view, while loading with
        // items keeps the list visible and hides all three.
        binding!!.loadingView.visibility = if (loading && isEmpty) View.VISIBLE else View.GONE
        binding!!.errorView.visibility = if (!loading && error != null && isEmpty) View.VISIBLE else View.GONE
        binding!!.emptyView.visibility = if (!loading && error == null && isEmpty) View.VISIBLE else View.GONE

        // 错误状态：用 ErrorStateView 显示错误信息
        if (!loading && error != null && isEmpty) {
            binding!!.errorView.bind(error) { searchViewModel.refresh() }
        }
        // 空状态：用 EmptyStateView（图标 + 标题 + 副标题）
        if (!loading && error == null && isEmpty) {
            binding!!.emptyView.bind("\uD83D\uDC64", "暂无客户", "点击右上角「新增客户」添加")
        }

        binding!!.recycler.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    /**
     * sortLabels and sortKeys are matched by index, so both must keep the same order and length.
     */
    private val sortLabels = arrayOf("最近活跃", "最新创建", "最早创建", "姓名排序")
    private val sortKeys = arrayOf("active_desc", "created_desc", "created_asc", "name_asc")

    /** Reloads the list after a client was created, edited or deleted. */
    fun reload() = searchViewModel.refresh()

    override fun y() {
        G = true
        // Every binding!! access in this class must run after x and before this point, or it
        // throws.
        binding = null
    }
}
