/*
 * Saves the calculated assessment from ResultFragment. When save returns true and a saved id
 * exists, it opens the report through the host MainActivity, launched in that activity's
 * lifecycleScope. Otherwise it shows the error, or a fixed fallback text when the message is null.
 * MainSaveCoroutine wraps this function as a launch block.
 */
package app.assessment

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.ToastHelper
import cn.norbevia.mxjpad.MainActivity
import kotlinx.coroutines.launch

/**
 * ResultFragment 的 MainActivity 保存扩展。
 */
internal suspend fun ResultFragment.saveMain(activity: MainActivity) {
    binding.loadingBar.visibility = View.VISIBLE

    val success = viewModel.save()

    binding.loadingBar.visibility = View.GONE

    if (success && viewModel.savedId != null) {
        ToastHelper.showSuccess("评估已保存")
        val reportId = viewModel.savedId!!
        activity.lifecycleScope.launch { activity.openAssessmentReport(reportId) }
    } else {
        ToastHelper.showError("保存失败: ${viewModel.errorMessage ?: "未知错误"}")
    }
}

/** The launch block FragmentClickListener (id 3) starts to save the calculated assessment. */
class MainSaveCoroutine(val fragment: ResultFragment, val activity: MainActivity, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.saveMain(activity)
}
