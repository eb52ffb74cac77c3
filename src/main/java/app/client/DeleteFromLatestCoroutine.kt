/*
 * Deletes one health check report through DeleteHealthCheckReport on Dispatchers.IO. When
 * fragment.q() is true, it then either toasts and prunes reviewsLive or shows the server error or
 * a fallback message.
 */
package app.client

import app.api.ApiResponse
import app.api.DeleteHealthCheckReport
import app.api.HealthCheckRecord
import app.ui.ToastHelper
import kotlinx.coroutines.withContext

public suspend fun deleteFromLatestCoroutine(customerId: Int, fragment: ClientDetailFragment): Unit {
    val outcome: ApiResponse = withContext(kotlinx.coroutines.Dispatchers.IO, DeleteHealthCheckReport(customerId, null))
    if (!fragment.q()) return
    if (outcome.success) {
        ToastHelper.showSuccess("\u5df2\u5220\u9664")
        val vm: ClientDetailViewModel = fragment.getViewModel()
        val live = vm.reviewsLive
        val current: List<HealthCheckRecord> = live.d() as List<HealthCheckRecord>? ?: emptyList()
        // Entries are matched on id: ids [3, 7, 9] with customerId 7 become [3, 9], and a null
        // list is written back as empty.
        live.f(current.filter { it.id != customerId })
    } else {
        ToastHelper.showError(outcome.error ?: "\u5220\u9664\u5931\u8d25")
    }
}
