package app.jalteren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.JalteRenHistoryItem
import binding.HistoryBinding
import kotlinx.coroutines.launch
import app.listener.ScrollListener
import app.ui.ToastHelper

class HistoryFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; every !! access assumes the view is alive.
     */
    private var _b: HistoryBinding? = null
    private val viewModel: AnalysisViewModel by viewModels()
    private lateinit var adapter: ResultAdapter
    var isLoadingMore = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _b = HistoryBinding.inflate(inflater, container, false)
        return _b!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ResultAdapter(this) { item -> confirmDelete(item) }
        _b!!.recycler.layoutManager = LinearLayoutManager(requireContext())
        _b!!.recycler.adapter = adapter
        _b!!.btnBack.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so _b is
        // not touched after it is nulled.
        viewModel.historyItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            // A list arriving ends the current load, letting the scroll listener request the next
            // page.
            isLoadingMore = false
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            _b!!.loadingOverlay.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        _b!!.recycler.addOnScrollListener(ScrollListener(this))

        // Passes true so the first fetch starts from a reset history.
        viewModel.fetchHistory(true)
    }

    private fun confirmDelete(item: JalteRenHistoryItem) {
        ConfirmDialog {
            // Runs in the view model's scope, so the delete finishes even if this fragment's view
            // goes away first.
            viewModel.viewModelScope.launch {
                deleteRecord(viewModel, item.id) { success ->
                    if (success) {
                        ToastHelper.showSuccess("已删除")
                    } else {
                        ToastHelper.showError("删除失败")
                    }
                }
            }
        }.show(childFragmentManager, "confirm_delete")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained while the fragment
        // sits on the back stack.
        _b = null
    }
}
