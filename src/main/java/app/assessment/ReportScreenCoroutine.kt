/*
 * Collects result update ids until the flow ends or the caller is cancelled. For each id equal to
 * this screen's assessmentId, it reloads the report in a new coroutine, so collection keeps going
 * while the reload runs.
 */
package app.assessment

import androidx.lifecycle.lifecycleScope
import app.result.ResultRepository
import cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity
import kotlinx.coroutines.launch

/**
 * 报告页面扩展 — 监听评估结果更新。
 */
internal suspend fun AssessmentReportActivity.reportScreen(repository: ResultRepository) {
    repository.resultUpdates().collect { id ->
        if (id == assessmentId) {
            lifecycleScope.launch {
                loadReport()
            }
        }
    }
}
