/*
 * Runs one of several actions on the owning AnalysisFragment, picked by the integer fixed at
 * construction, so one class can serve many buttons. Most actions call the fragment or its
 * viewModel directly. Save and delete start work whose outcome arrives later through a callback.
 */
package app.jalteren

import android.content.Context
import android.text.ClipboardManager
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.norbevia.mxjpad.MainActivity
import cn.norbevia.mxjpad.R
import kotlinx.coroutines.launch
import app.ui.ToastHelper

class ActionClickListener2(
    private val owner: AnalysisFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val f = owner
        when (action) {
            // Codes 1 and 2 lead to the same source choice, and codes 3 and 8 lead to the same
            // reset.
            1, 2 -> {
                f.showSourceChoice()
            }
            3 -> f.viewModel.reset()
            5 -> {
                f.showDisclaimer(true)
            }
            4 -> {
                f.showDisclaimer(false)
            }
            6 -> {
                val viewModel = f.viewModel
                @Suppress("UNCHECKED_CAST")
                val onSaved = CategoryItem.INSTANCE as (Boolean) -> Unit
                // Without a record id the callback gets false at once and no request is made;
                // otherwise the save runs in viewModelScope with no client id.
                val analysisId = viewModel.recordId.value as Int?
                if (analysisId == null) onSaved(false)
                else viewModel.viewModelScope.launch { saveResult(viewModel, analysisId, null, onSaved) }
            }
            8 -> {
                f.viewModel.reset()
            }
            0 -> {
                // The as? cast yields null when the fragment has no activity or a different one,
                // and then the click does nothing.
                val activity = f.activity as? MainActivity
                if (activity != null) {
                    activity.supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.content_container, HistoryFragment())
                        .addToBackStack("quick_history")
                        .commit()
                }
            }
            7 -> {
                // A null status ends the click silently, while an empty one shows a warning
                // instead of copying.
                val text = f.viewModel.statusText.value as String? ?: return
                if (text.isEmpty()) { ToastHelper.showWarning("暂无结果可复制"); return }
                val cm = f.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.text = text
                ToastHelper.showSuccess("已复制")
            }
            else -> {
                // Every unlisted code lands here; with no record id nothing happens, and the
                // delete starts only from the dialog's confirm.
                val recordId = f.viewModel.recordId.value as Int? ?: return
                app.ui.ConfirmDialog().apply {
                    title = "确认删除"
                    message = "确定要删除这条解读记录吗？"
                    confirmText = "删除"
                    danger = true
                    onConfirm = { DeferredAction(f, recordId, 0).invoke() }
                }.show(f.childFragmentManager, "confirm_delete")
            }
        }
    }
}
