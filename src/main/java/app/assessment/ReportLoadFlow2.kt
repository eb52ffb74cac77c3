/*
 * Loads one assessment report for the fragment and fills its title and views. It then starts
 * loading the client's photos in the same scope.
 */
package app.assessment

import app.log.AppLogger
import app.ui.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ReportLoadFlow2(private val fragment: AssessmentReportFragment) {
    suspend fun CoroutineScope.execute() {
        try {
            // The fetch runs on the IO dispatcher, and awaiting it right away just suspends the
            // caller's coroutine until the response arrives.
            val deferred = async {
                withContext(Dispatchers.IO) {
                    AssessmentApi.getAssessmentById(fragment.assessmentId)
                }
            }
            val res = deferred.await()
            val report = if (res.success) res.data else null
            if (report != null) {
                fragment.report = report
                fragment.binding.titleText.text = "${report.clientName ?: ""}的私密多维评估报告"
                fragment.bindReport()
                fragment.setLoading(false)
                // Started as a child of the receiver scope after loading is cleared, so the report
                // shows without waiting for photos.
                launch {
                    fragment.loadPhotos(report.clientId)
                }
            } else {
                fragment.setLoading(false)
                ToastHelper.showError("加载失败")
            }
        } catch (e: Exception) {
            // Any thrown exception, including one from binding, ends in the same loading reset and
            // error toast as an unsuccessful response.
            AppLogger.e()
            fragment.setLoading(false)
            ToastHelper.showError("加载失败")
        }
    }
}
