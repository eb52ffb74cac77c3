/*
 * Loads the first page of 50 photos, replacing the view model's list, its hasMore flag and total,
 * then reapplies filters. A failure posts an error instead, and loading is cleared either way.
 */
package app.ai.preanalysis

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PhotoListLoader(viewModel: PhotoListViewModel) {
    val resp = withContext(Dispatchers.IO) {
        ListMyPhotos(page = 1, limit = 50)
    }
    if (resp.success && resp.data != null) {
        viewModel.allPhotos.clear()
        viewModel.allPhotos.addAll(resp.data.photos)
        // A full page of 50 means another page may exist.
        viewModel.hasMore = resp.data.photos.size >= 50
        viewModel.countData.f(resp.data.total)
        viewModel.applyFilters()
    } else {
        viewModel.errorData.f(resp.error ?: "加载失败")
    }
    viewModel.loadingData.f(false)
}
