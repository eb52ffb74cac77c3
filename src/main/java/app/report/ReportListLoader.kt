/*
 * Appends the next page to the current list on success. The loading flag is cleared whether or not
 * the call succeeds.
 */
package app.report

import app.api.ApiClient
import app.api.HealthCheckRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 加载下一页数据并合并到列表 */
suspend fun ReportViewModel.loadNextPage() {
    val result = withContext(Dispatchers.IO) { ApiClient.fetchClientPage(page, customerId) }
    if (result.success) {
        val current = _reports.value ?: emptyList()
        _reports.value = current + result.data as List<HealthCheckRecord>
        // With no pagination data totalPages counts as 1, so hasMore becomes false; for example,
        // page 2 of 3 gives true, and page then becomes 3.
        hasMore = page < (result.pagination?.totalPages ?: 1)
        page++
    }
    _loading.value = false
}
