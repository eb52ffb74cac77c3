package app.jalteren

import android.content.Context
import android.text.ClipboardManager
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.norbevia.mxjpad.MainActivity
import cn.norbevia.mxjpad.R
import kotlinx.coroutines.launch
import ui.ConfirmationDialog
import app.ui.ToastHelper

class ActionClickListener2(
    private val owner: AnalysisFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val f = owner
        when (action) {
            // Actions 1 and 2 both open the image picker.
            1, 2 -> {
                f.selectImage()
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
                val onSaved: (Boolean) -> Unit = {}
                val analysisId = viewModel.analysisId.value
                // With no analysisId there is nothing to save, so the save call is skipped.
                if (analysisId == null) onSaved(false)
                else viewModel.viewModelScope.launch { saveResult(viewModel, analysisId, null, onSaved) }
            }
            8 -> {
                f.viewModel.reset()
            }
            0 -> {
                // The history screen opens only when hosted by MainActivity, and is added to the
                // back stack so back returns here.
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
                // A null status text does nothing; an empty one warns that there is nothing to
                // copy.
                val text = f.viewModel.statusText.value ?: return
                if (text.isEmpty()) { ToastHelper.showWarning("暂无结果可复制"); return }
                val cm = f.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.text = text
                ToastHelper.showSuccess("已复制")
            }
            else -> {
                val recordId = f.viewModel.recordId.value ?: return
                ConfirmationDialog.newInstance(
                    "确认删除",
                    "确定要删除这条解读记录吗？",
                    "删除",
                    true,
                    null
                ) { f.deleteRecord(recordId) }.show(f.childFragmentManager, "confirm_delete")
            }
        }
    }
}
