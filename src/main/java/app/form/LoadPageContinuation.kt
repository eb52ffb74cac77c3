/*
 * Fetches one page of service records and merges it into FormViewModel's live state, with
 * LoadPageContinuation as the coroutine body that calls loadPage.
 */
package app.form

import app.api.ApiRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Loads the next page of records; a refresh replaces the list and reports failures.
suspend fun loadPage(viewModel: FormViewModel, refresh: Boolean) {
    val pageSize = 20
    val response = ApiRepository.getServiceRecords(viewModel.pageNumber, pageSize, null, viewModel.keyword)
    if (response.success) {
        val newItems = response.data
        val fullList = if (refresh) {
            newItems
        } else {
            (viewModel.items.value ?: emptyList<Any?>()).plus(newItems)
        }
        viewModel.items.value = fullList
        // Exactly 20 results means more may follow; 13 results sets hasMore to false.
        viewModel.hasMore = newItems.size >= pageSize
        // The page number advances only on success, so a failed load requests the same page again.
        viewModel.pageNumber++
        viewModel.page.value = response.pagination?.total ?: newItems.size
        viewModel.error.value = null
    } else {
        if (refresh) {
            viewModel.error.value = response.error ?: "加载失败"
        }
    }
    // Both flags are cleared after success and failure alike.
    viewModel.sending.value = false
    viewModel.loading = false
}

/** The launch block FormViewModel.loadPage starts. */
class LoadPageContinuation(val viewModel: FormViewModel, val refresh: Boolean, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPage(viewModel, refresh)
}
