/*
 * Loads the given page of 50 photos and appends it. hasMore, the total and the current page are
 * updated only on success. loading2 and deleteEnabled are reset either way.
 */
package app.ai.preanalysis

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PhotoPageLoader(page: Int, viewModel: PhotoListViewModel) {
    val resp = withContext(Dispatchers.IO) {
        ListMyPhotos(page = page, limit = 50)
    }
    if (resp.success && resp.data != null) {
        viewModel.allPhotos.addAll(resp.data.photos)
        viewModel.hasMore = resp.data.photos.size >= 50
        viewModel.countData.f(resp.data.total)
        // A failed load leaves page unchanged, so the same page number can be requested again.
        viewModel.page = page
        viewModel.applyFilters()
    }
    viewModel.loading2 = false
    viewModel.deleteEnabled.f(false)
}
