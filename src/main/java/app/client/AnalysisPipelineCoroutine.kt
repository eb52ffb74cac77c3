/*
 * Loads a client's detail screen by starting five fetches at once inside one coroutineScope, then
 * awaiting them in a fixed order. Each successful response is pushed into the view model, and a
 * failed one is skipped without notice. Loading is cleared only after the scope returns, once all
 * five children have finished. If any fetch throws, the scope cancels the rest and
 * setLoading(false) is never reached.
 */
package app.client

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun AnalysisPipelineCoroutine(viewModel: ClientDetailViewModel, clientId: Int) {
    coroutineScope {
        val clientDeferred = async { FetchCount(clientId) }
        val photosDeferred = async { FetchAnalysisCoroutine(clientId) }
        val previewDeferred = async { FetchPreview(clientId) }
        val historyDeferred = async { FetchHistoryCoroutine(clientId) }
        val pageDeferred = async { FetchPage(clientId) }

        // Awaiting in order does not serialize the work, since all five requests are already
        // running.
        val clientsResp = clientDeferred.await()
        if (clientsResp.success && clientsResp.data != null) {
            viewModel.setClients(clientsResp.data)
        }
        val photos = photosDeferred.await()
        if (photos.success) {
            viewModel.setAnalysisPhotos(photos.data)
        }
        val preview = previewDeferred.await()
        if (preview.success) {
            viewModel.setEvaluations(preview.data)
        }
        val history = historyDeferred.await()
        if (history.success) {
            viewModel.setHistoryRecords(history.data)
        }
        val page = pageDeferred.await()
        if (page.success) {
            viewModel.setReviews(page.data)
        }
    }

    viewModel.setLoading(false)
}
