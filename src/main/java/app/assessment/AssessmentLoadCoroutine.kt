/*
 * Fetches the client's records and sets _report only when the response reports success; a failed
 * response leaves the current list unchanged.
 */
package app.assessment

import app.assessment.AssessmentApi as ApiMapper

/**
 * AssessmentViewModel 的加载评估异步扩展。
 */
internal suspend fun AssessmentViewModel.loadAssessments(clientId: String) {
    val response = ApiMapper.searchClients(clientId)
    if (response.success) {
        _report.value = response.data as List<app.api.AssessmentRecord>?
    }
}
