/*
 * Holds the paged report list for an optional customer filter as LiveData, with page, hasMore and
 * totalCount tracking position. refresh reloads page 1 unless a load is running, and
 * setSearchKeyword cancels the current job and forces a refresh. loadMore hands off to
 * loadNextPage, which advances page and clears loading. deleteReport removes an entry locally only
 * after the server confirms it.
 */
package app.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.HealthCheckRecord
import app.log.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 报告首页 ViewModel
 * 管理分页加载状态
 */
class ReportViewModel : ViewModel() {

    /**
     * Internal so that the loader extension functions in this package can write to it.
     */
    internal val _reports = MutableLiveData<List<HealthCheckRecord>>()
    val reports: LiveData<List<HealthCheckRecord>> = _reports

    internal val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    /**
     * Holds the next page to request, not the one last shown.
     */
    var page = 1
        internal set
    var hasMore = true
        internal set
    var totalCount = 0
        internal set
    var customerId: String? = null

    private var loadJob: Job? = null

    /** 刷新列表（重置为第一页） */
    fun refresh() {
        // A call made while a load is running is ignored, so refreshes never overlap.
        if (_loading.value == true) return
        _loading.value = true
        _error.value = null
        page = 1
        loadJob = viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { ApiClient.fetchClientPage(1, customerId) }
            if (result.success) {
                _reports.value = result.data as List<HealthCheckRecord>
                totalCount = result.pagination?.total ?: result.data.size
                hasMore = result.pagination != null && result.pagination.totalPages > 1
                page = 2
            } else {
                _error.value = result.error ?: "加载失败"
                AppLogger.e("ReportListFragment: load failed — ${result.error}")
            }
            _loading.value = false
        }
    }

    /** The loading state the list's scroll listener checks before asking for the next page. */
    val loadingMore: LiveData<Boolean> get() = loading

    /** 按客户筛选（关键字为空时显示全部） */
    fun setSearchKeyword(keyword: String) {
        // A blank or whitespace-only keyword clears the filter, so all customers load.
        customerId = keyword.trim().ifEmpty { null }
        loadJob?.cancel()
        // Loading is reset so that refresh's guard lets the new request through, even though the
        // cancelled job never cleared the flag.
        _loading.value = false
        refresh()
    }

    /** 加载下一页 */
    fun loadMore() {
        _loading.value = true
        loadJob = viewModelScope.launch { loadNextPage() }
    }

    /** 删除报告（本地 + 远程） */
    suspend fun deleteReport(reportId: Int): Boolean {
        return try {
            val result = withContext(Dispatchers.IO) { DeleteHealthCheckReport(reportId) }
            if (result.success) {
                val current = _reports.value ?: emptyList()
                _reports.value = current.filter { it.id != reportId }
                // Clamped so the count never drops below zero.
                totalCount = (totalCount - 1).coerceAtLeast(0)
            }
            result.success
        } catch (e: Exception) {
            AppLogger.exception("ReportListFragment: deleteReport failed")
            false
        }
    }
}
