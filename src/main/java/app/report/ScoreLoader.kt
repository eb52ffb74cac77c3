/*
 * Requests one assessment record for the client and copies its named dimension scores into the
 * fragment's score slots. It then redraws the scores and radars and reports how many dimensions
 * were filled.
 */
package app.report

import app.api.AssessmentRecord
import app.ui.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 载入最新评估记录的八维度分数 */
suspend fun ReportEditFragment.loadScores() {
    val result = withContext(Dispatchers.IO) { AssessmentListLoader(1, 1, clientId) }
    val items = result.data
    if (!result.success || items.isNullOrEmpty()) {
        ToastHelper.showInfo("该客户暂无评估记录，请手工填写得分")
        return
    }

    // A missing dimension map counts as empty, so no slot changes.
    val dims = (items[0] as AssessmentRecord).dimensionScores as Map<String, Double>? ?: emptyMap<String, Double>()
    var filled = 0
    val dimMap = mapOf(
        "vulvar" to 0, "inner" to 1, "elastic" to 2, "moisture" to 3,
        "tightness" to 4, "sensitivity" to 5, "color" to 6, "overall" to 7
    )
    for ((key, idx) in dimMap) {
        val v = dims[key]
        // Values are rounded and capped at 100; for example, 87.5 becomes 88. Keys absent from the
        // map keep their previous score.
        if (v != null) { scores[idx] = minOf(Math.round(v).toInt(), 100); filled++ }
    }

    refreshScores()
    runRadars()
    ToastHelper.showSuccess("已载入最新评估得分（${filled}个维度）")
}
