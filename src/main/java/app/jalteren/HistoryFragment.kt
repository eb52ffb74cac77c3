/*
 * Shows the paged history list. onViewCreated sets up the adapter and the back button, which pops
 * the activity back stack. It then attaches observers for the list and the request flag, adds a
 * scroll listener and asks for the first page. The view model comes from viewModels(), so it is
 * scoped to this fragment.
 */
package app.jalteren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.JalteRenHistoryItem
import app.ui.binding.QuickHistoryBinding
import kotlinx.coroutines.launch
import app.listener.ScrollListener
import app.ui.ToastHelper

class HistoryFragment : y0.z_2() {

    @JvmField
    var binding: QuickHistoryBinding? = null
    val viewModel: AnalysisViewModel by viewModels()
    /**
     * Set in onViewCreated; reading it earlier throws.
     */
    lateinit var adapter: ResultAdapter
    var loadingMore = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuickHistoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A row click opens the record's detail dialog.
        adapter = ResultAdapter(this, ResultHandler(this, 0))
        binding!!.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recycler.adapter = adapter
        binding!!.btnBack.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so binding
        // is not touched after it is nulled.
        viewModel.suggestions.observe(viewLifecycleOwner, ForwardingObserver(1, ResultHandler(this, 1)))

        viewModel.requesting.observe(viewLifecycleOwner, ForwardingObserver(2, ResultHandler(this, 2)))

        binding!!.recycler.addOnScrollListener(ScrollListener(1, this))

        viewModel.loadSuggestions(true)
    }

    /**
     * The delete starts only when the dialog is confirmed; on success deleteRecord drops the row
     * from suggestions, which the observer passes on, and a toast reports either outcome.
     */
    private fun confirmDelete(item: JalteRenHistoryItem) {
        ConfirmDialog {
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

    /**
     * Returning from the back stack runs onCreateView again, which inflates a new binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
