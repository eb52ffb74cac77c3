/*
 * Runs the last step of the assessment flow: calculate, then save, then open the report for the
 * saved id and close this screen. The loading bar is hidden on every exit path, and a failed
 * calculation returns before anything is saved. AssessmentSubmitCoroutine wraps this function as a
 * launch block.
 */
package app.assessment

import android.content.Intent
import android.view.View
import cn.norbevia.mxjpad.feature.assessment.AssessmentFlowActivity
import cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity
import app.ui.ToastHelper

/**
 * AssessmentFlowActivity 的提交评估异步扩展。
 * 计算 → 保存 → 跳转报告。
 */
internal suspend fun AssessmentFlowActivity.submitAssessment() {
    binding.loadingBar.visibility = View.VISIBLE

    // 计算
    val calcSuccess = viewModel.calculate()
    if (!calcSuccess) {
        binding.loadingBar.visibility = View.GONE
        ToastHelper.showError("计算失败: ${viewModel.errorMessage}")
        return
    }

    // 保存
    val saveSuccess = viewModel.save()
    binding.loadingBar.visibility = View.GONE

    // A successful save that yields no id still shows the save-failure toast.
    if (saveSuccess && viewModel.savedId != null) {
        ToastHelper.showSuccess("评估已保存")
        // 跳转报告页
        val reportId = viewModel.savedId!!
        val intent = Intent(this, AssessmentReportActivity::class.java)
        intent.putExtra("assessment_id", reportId)
        startActivity(intent)
        // Closes the flow, so Back from the report does not return to it.
        finish()
    } else {
        ToastHelper.showError("保存失败: ${viewModel.errorMessage}")
    }
}

/** The launch block FlowClickListener starts on the last page. */
class AssessmentSubmitCoroutine(val activity: AssessmentFlowActivity, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.submitAssessment()
}
