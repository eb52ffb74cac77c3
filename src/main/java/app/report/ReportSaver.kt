/*
 * Creates or updates a report depending on reportId and hides the loading overlay. On success it
 * pops back to the screen that opened the editor and opens the detail view; on failure it shows an
 * error.
 */
package app.report

import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.ToastHelper
import cn.norbevia.mxjpad.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** 保存报告 */
suspend fun ReportEditFragment.saveReport(json: JSONObject) {
    // A reportId of zero or below means a new report and goes through the create request; a
    // positive id updates that report.
    val result = if (reportId <= 0) {
        withContext(Dispatchers.IO) { HealthCheckReportRequest(json) }
    } else {
        withContext(Dispatchers.IO) { UpdateHealthCheckReport(reportId, json) }
    }

    binding.loadingOverlay.visibility = View.GONE

    val report = result.data
    if (result.success && report != null) {
        ToastHelper.showSuccess("报告保存成功")
        // A new report takes its id from the server response.
        val actualReportId = if (reportId > 0) reportId else report.recordId
        val destKey = if (reportId > 0) "health_check_detail" else "health_check_create"
        // POP_BACK_STACK_INCLUSIVE also removes the entry named destKey itself, so the newly
        // opened detail screen takes its place.
        requireActivity().supportFragmentManager.popBackStack(
            destKey,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        (requireActivity() as MainActivity).openHealthCheckDetail(actualReportId)
    } else {
        // The error text is preferred, then the message, then a fixed fallback.
        ToastHelper.showError(result.error ?: result.message ?: "保存失败")
    }
}
