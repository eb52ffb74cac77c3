package app.jalteren

import api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPage(viewModel: AnalysisViewModel, reset: Boolean) {
    val resp = withContext(Dispatchers.IO) {
        ApiClient.fetchAnalysisHistory(
            page = viewModel.page,
            size = 20
        )
    }
    if (resp.success && resp.data != null) {
        val newItems = resp.data.records
        val current = viewModel.resultBuffer.value ?: emptyList()
        // Reset replaces the buffer; otherwise the new page is put before the items already held.
        viewModel.resultBuffer.value = if (reset) newItems else newItems + current
        // A full page of 20 means more may follow; 19 or fewer ends paging.
        viewModel.hasMore = newItems.size >= 20
        // The page advances only on success, so a failed request retries the same page.
        viewModel.page++
    }
    // Cleared even on failure, so loading never stays stuck on.
    viewModel.loading.value = false
}
