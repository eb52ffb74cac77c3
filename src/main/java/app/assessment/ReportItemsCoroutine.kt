/*
 * Loads a client's photos and maps each one to a PhotoItem with a trailing 0. It then stores the
 * list on the activity and fills the view. A failed response, a failed cast or any other exception
 * leaves the current photos unchanged.
 */
package app.assessment

import app.assessment.AssessmentApi as ApiMapper
import app.api.Photo2 as PhotoItem
import cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity

/**
 * AssessmentReportActivity 的加载照片异步扩展。
 */
internal suspend fun AssessmentReportActivity.loadItems(clientId: Int) {
    try {
        val response = ApiMapper.getClientPhotos(clientId)
        if (response.success) {
            val photos = response.data.map { photo ->
                photo as app.api.CloudPhoto
                PhotoItem(photo.id, photo.url, photo.thumbnailUrl, photo.createdAt, 0)
            }
            this.photos = photos
            fillPhotos(photos)
        }
    } catch (e: Exception) {
        // 照片加载失败时保持原样
    }
}
