/*
 * Sends the call imported as FetchAssessment on Dispatchers.IO. When fragment.q() is true, it then
 * either toasts and prunes evaluationsLive or shows the server error or a fallback message.
 */
package app.client

import app.api.ApiResponse
import app.api.AssessmentRecord
import app.api.DeleteAssessment as FetchAssessment
import app.ui.ToastHelper

public suspend fun deleteFromRecentCoroutine(customerId: Int, fragment: ClientDetailFragment): Unit {
    val outcome: ApiResponse = withContext(kotlinx.coroutines.Dispatchers.IO, FetchAssessment(customerId, null))
    if (!fragment.q()) return
    if (outcome.success) {
        ToastHelper.showSuccess("\u5df2\u5220\u9664")
        val vm: ClientDetailViewModel = fragment.getViewModel()
        val live = vm.evaluationsLive
        val current: List<AssessmentRecord> = live.d() as List<AssessmentRecord>? ?: emptyList()
        // Ids [2, 6] with customerId 2 become [6], and a null list is written back as empty.
        live.f(current.filter { it.id != customerId })
    } else {
        ToastHelper.showError(outcome.error ?: "\u5220\u9664\u5931\u8d25")
    }
}
