/*
 * Deletes one service record through DeleteRecordCall on Dispatchers.IO. When fragment.q() is
 * true, it then either toasts and prunes recordsLive or shows the server error or a fallback
 * message.
 */
package app.client

import app.api.ApiResponse
import app.api.DeleteRecordCall
import app.api.ServiceRecord
import app.ui.ToastHelper
import kotlinx.coroutines.withContext

public suspend fun deleteFromPinnedCoroutine(customerId: Int, fragment: ClientDetailFragment): Unit {
    val outcome: ApiResponse = withContext(kotlinx.coroutines.Dispatchers.IO, DeleteRecordCall(customerId, null))
    if (!fragment.q()) return
    if (outcome.success) {
        ToastHelper.showSuccess("\u5df2\u5220\u9664")
        val vm: ClientDetailViewModel = fragment.getViewModel()
        val live = vm.recordsLive
        val current: List<ServiceRecord> = live.d() as List<ServiceRecord>? ?: emptyList()
        // Records are matched on recordId, not id: recordIds [4, 5] with customerId 5 become [4],
        // and a null list is written back as empty.
        live.f(current.filter { it.recordId != customerId })
    } else {
        ToastHelper.showError(outcome.error ?: "\u5220\u9664\u5931\u8d25")
    }
}
