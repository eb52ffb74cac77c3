/*
 * Deletes a photo on the IO dispatcher and then, if host.q() passes, updates the viewer. On
 * success it removes the entry at currentIndex and notifies deleteListener. It then either closes
 * the viewer when no photos remain, or moves to a valid page and refreshes the header and AI
 * preview. On failure, an assessment-linked error gets a blocking alert and any other error a
 * toast. The class wraps the same call as a suspend lambda.
 */
package app.ai.preanalysis

import app.api.Photo2
import app.ui.RequestBodies
import app.ui.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PhotoDeleteTask(photo: Photo2, host: PhotoViewerFragment) {
    val result = withContext(Dispatchers.IO) {
        DeletePhoto(photo.id.toLong())
    }
    if (!host.q()) return
    if (result.success) {
        val wasCurrentIndex = host.currentIndex
        // Removes by index, not by id, so photo must still be the entry at currentIndex.
        host.photos.removeAt(wasCurrentIndex)

        host.deleteListener?.invoke(setOf(photo.id))

        if (host.photos.isEmpty()) {
            ToastHelper.showSuccess("已删除")
            host.Q(allow = false, dismiss = false)
        } else {
            // Clamps to the new last index. Deleting index 3 of 4 photos leaves 3, so currentIndex
            // becomes 2. Otherwise the index stays and now points at the following photo.
            host.currentIndex =
                if (wasCurrentIndex > host.photos.size - 1) host.photos.size - 1 else wasCurrentIndex
            val b = host.binding!!
            // The adapter is told the list shrank before the pager is moved, so the page position
            // is valid against the shorter list.
            b.pager.adapter?.notifyDataSetChanged()
            host.binding!!.pager.setCurrentItem(host.currentIndex, false)
            ToastHelper.showSuccess("已删除")
            host.updateHeader()
            host.refreshAiPreview()
        }
    } else {
        // Falls back from the error field to the message, then to a default text.
        val errMsg = result.error ?: result.message ?: "删除失败"
        val isAssessment = errMsg.contains("评估") || errMsg.contains("assessment")
        if (isAssessment) {
            RequestBodies.newAlertDialog(
                "无法删除", "$errMsg\n\n请先删除相关评估报告后再删除此影像。",
                "知道了", cancelable = false
            )
                .T(host.l(), "cannot_delete_err")
        } else ToastHelper.showError(errMsg)
    }
}

/** The launch block DeferredAction (id 8) starts once the delete is confirmed. */
class PhotoDeleteTask(val photo: Photo2, val host: PhotoViewerFragment, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is ignored. It runs the top-level function with the stored photo and host.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = PhotoDeleteTask(photo, host)
}
