/*
 * Fetches the assessment for assessmentId, then stores and binds it. Its client's photos load in a
 * separate coroutine, so the report shows without waiting for them. A failed response, missing
 * data or any exception each show the same load-failure toast.
 */
package app.assessment

import androidx.lifecycle.lifecycleScope
import app.assessment.AssessmentApi as ApiMapper
import app.ui.ToastHelper
import cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity
import kotlinx.coroutines.launch

/**
 * AssessmentReportActivity 的加载报告异步扩展。
 * 加载评估详情和关联照片。
 */
internal suspend fun AssessmentReportActivity.loadReport() {
    try {
        val response = ApiMapper.getAssessmentById(assessmentId)
        if (response.success && response.data != null) {
            report = response.data

            // 绑定报告数据
            bindReport()

            // 加载关联照片
            val clientId = response.data.clientId
            lifecycleScope.launch {
                loadItems(clientId)
            }
        } else {
            ToastHelper.showError("加载失败")
        }
    } catch (e: Exception) {
        ToastHelper.showError("加载失败")
    }
}
