/*
 * Fetches history page viewModel.page with 20 items per page, then replaces or extends the list,
 * updates hasMore and moves to the next page; LoadSuggestionsCoroutine only forwards to it.
 */
package app.jalteren

import app.api.ApiClient
import app.api.JalteRenHistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPage(viewModel: AnalysisViewModel, reset: Boolean) {
    val resp = withContext(Dispatchers.IO) {
        ApiClient.fetchAnalysisHistory(
            viewModel.page,
            20
        )
    }
    if (resp.success && resp.data != null) {
        @Suppress("UNCHECKED_CAST")
        val newItems = resp.data.records as List<JalteRenHistoryItem>
        @Suppress("UNCHECKED_CAST")
        val current = viewModel.suggestions.value as List<JalteRenHistoryItem>? ?: emptyList()
        // Reset replaces the list; otherwise the new page is put after the items already held.
        viewModel._suggestions.value = if (reset) newItems else current + newItems
        // A full page means more may follow: 13 items set it false, while a last page of exactly
        // 20 leaves it true until the next fetch returns none.
        viewModel.hasMore = newItems.size >= 20
        // Advanced only on success, so a failed page is requested again with the same number;
        // reset does not rewind it here.
        viewModel.page++
    }
    // Cleared whether or not the response reports success.
    viewModel._requesting.value = false
}

class LoadSuggestionsCoroutine(
    private val viewModel: AnalysisViewModel,
    private val reset: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPage(viewModel, reset)
}
