/*
 * Loads clients matching keyword with one ClientListRequest2 on Dispatchers.IO, using the same
 * "active_desc" key that the client list's sort menu offers. It fills the picker fragment's
 * adapter only when fragment.q() is true and the call succeeds.
 */
package app.client

import android.view.View
import app.api.ClientListRequest2
import app.api.ClientsResponse
import app.ui.binding.ClientPickerDialogBinding

public suspend fun loadCustomersCoroutine(keyword: String, fragment: ClientSearchFragment): Unit {
    val outcome: ClientsResponse =
        withContext(kotlinx.coroutines.Dispatchers.IO, ClientListRequest2(100, 0, keyword, "active_desc", null))
    if (!fragment.q()) return
    if (outcome.success) {
        fragment.adapter.setItems(outcome.data)
        val b: ClientPickerDialogBinding? = fragment.binding
        checkNotNull(b)
        // On success, emptyView shows only for an empty result and carries one message. On
        // failure, it always shows with another message, and the adapter keeps its previous items.
        b.emptyView.visibility =
            if (outcome.data.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        val b2: ClientPickerDialogBinding? = fragment.binding
        checkNotNull(b2)
        b2.emptyView.text = "\u6682\u65e0\u5ba2\u6237"
    } else {
        val b: ClientPickerDialogBinding? = fragment.binding
        checkNotNull(b)
        b.emptyView.text = "\u52a0\u8f7d\u5931\u8d25"
        val b2: ClientPickerDialogBinding? = fragment.binding
        checkNotNull(b2)
        b2.emptyView.visibility = View.VISIBLE
    }
}
