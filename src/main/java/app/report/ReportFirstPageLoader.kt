/*
 * Fetches page 1 for the given customer on the IO dispatcher. On success it replaces the list,
 * sets the total and whether more pages exist, and moves page to 2.
 */
package app.report

import app.api.ApiClient
import app.api.HealthCheckRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 首次加载第一页数据 */
suspend fun ReportViewModel.loadFirstPage(customerId: String) {
    val result = withContext(Dispatchers.IO) { ApiClient.fetchClientPage(1, customerId) }
    if (result.success) {
        _reports.value = result.data as List<HealthCheckRecord>
        totalCount = result.pagination?.total ?: result.data.size
        hasMore = result.pagination != null && result.pagination.totalPages > 1
        page = 2
    }
}
