package app.client

import app.api.Client
import app.api.ClientListRequest2
import app.api.ClientsResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The loader ClientSearchViewModel.refresh starts: reads every page of the user's clients in the
 * sort order current at its start, then publishes them, the total and the filtered view.
 */
class LoadReportPages(private val viewModel: ClientSearchViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loaded = ArrayList<Client>()
        var total = 0
        var error: String? = null
        val sort = viewModel.sortOrder
        while (true) {
            val page: ClientsResponse = withContext(kotlinx.coroutines.Dispatchers.IO, ClientListRequest2(PAGE_SIZE, loaded.size, "", sort, null))
            if (!page.success) { error = page.error ?: "加载失败"; break }
            @Suppress("UNCHECKED_CAST")
            loaded.addAll(page.data as List<Client>)
            total = page.total
            if (page.data.size < PAGE_SIZE || loaded.size >= total) break
        }
        if (error == null) {
            viewModel.allItems.clear()
            viewModel.allItems.addAll(loaded)
            viewModel.countLive.f(total)
            viewModel.applyFilter()
        }
        viewModel.errorLive.f(error)
        viewModel.loadingLive.f(false)
        // refresh ignores calls while this load runs: a sort chosen meanwhile loads again now.
        if (viewModel.sortOrder != sort) viewModel.refresh()
    }

    companion object {
        const val PAGE_SIZE = 50
    }
}
