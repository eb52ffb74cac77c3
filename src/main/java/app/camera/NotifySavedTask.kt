/*
 * Uploads a saved photo on the IO dispatcher, clears the processing flag, and reports the result
 * with a toast.
 */
package app.camera

import app.photo.PhotoUploader
import app.ui.ToastHelper
import cn.norbevia.mxjpad.storage.Photo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotifySavedTask(
    private val fragment: CameraFragment,
    private val file: Photo
) {
    suspend fun run() {
        val context = fragment.requireContext()
        val res = withContext(Dispatchers.IO) {
            PhotoUploader(context, file, null).run()
        }
        fragment.viewModel.processing.setValue(false)
        // With no URL the photo still exists locally, so this is shown as a warning, not an error.
        if (res.url != null) {
            ToastHelper.showSuccess("已保存到影像管理")
        } else {
            ToastHelper.showWarning("已保存到本地")
        }
    }
}
