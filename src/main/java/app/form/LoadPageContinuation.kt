package app.form

import app.api.ApiRepository

// Loads the next page of records; a refresh replaces the list and reports failures.
suspend fun loadPage(viewModel: FormViewModel, refresh: Boolean) {
    val pageSize = 20
    val response = ApiRepository.getServiceRecords(viewModel.pageNumber, pageSize, null, viewModel.serviceName)
    if (response.success) {
        val newItems = response.data
        // A refresh replaces the list; otherwise the new page is combined with the items already
        // held, with an empty list used when none are held yet.
        val fullList = if (refresh) {
            newItems
        } else {
            t4.l_2.q0(newItems, viewModel.itemsLiveData.d() ?: emptyList())
        }
        viewModel.itemsLiveData.f(fullList)
        // A short page means the end was reached: 20 items keeps paging open, 19 stops it.
        viewModel.hasMore = newItems.size >= pageSize
        viewModel.pageNumber++
        viewModel.pageLiveData.f(response.pagination?.total ?: newItems.size)
        viewModel.errorLiveData.f(null)
    } else {
        // Failures while appending leave the current list and error untouched.
        if (refresh) {
            viewModel.errorLiveData.f(response.message ?: "加载失败")
        }
    }
    // Both flags are cleared on success and failure alike.
    viewModel.sendingLiveData.f(false)
    viewModel.loading = false
}
