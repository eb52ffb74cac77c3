/*
 * Fetches up to 100 clients matching photoId on the IO dispatcher, then replaces the host's client
 * list and adapter items, but only if host.q() passes and the request succeeded.
 */
package app.ai.preanalysis

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActiveDescLoader(photoId: String, host: ClientPickerFragment) {
    val resp = withContext(Dispatchers.IO) {
        ClientListRequest2(
            limit = 100, offset = 0, search = photoId, sort = "active_desc"
        )
    }
    if (!host.q()) return
    if (resp.success) {
        host.clients.clear()
        host.clients.addAll(resp.data)
        host.adapter.setItems(host.clients)
    }
}
