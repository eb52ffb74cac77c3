/*
 * Turns a captured bitmap into a stored photo. It sets the processing flag, builds and publishes a
 * thumbnail on the Default dispatcher, then writes the file on the IO dispatcher. On success it
 * hands off to NotifySavedTask.
 */
package app.camera

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import app.camera2.CaptureDeviceInfo
import app.photo.PhotoSaver
import app.ui.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SavePhotoTask(
    private val fragment: CameraFragment,
    private val bitmap: Bitmap,
    private val addWatermark: Boolean,
    private val options: CaptureDeviceInfo?
) {
    suspend fun run() {
        fragment.viewModel.processing.setValue(true)
        val thumb = withContext(Dispatchers.Default) {
            ThumbnailTask(fragment, bitmap, null).l(Unit) as Bitmap
        }
        fragment.viewModel.thumbnail.setValue(thumb)
        val context = fragment.requireContext()
        val file = withContext(Dispatchers.IO) {
            PhotoSaver(context, bitmap, options, addWatermark).run()
        }
        // Recycled only after both the thumbnail and PhotoSaver have read it; recycling earlier
        // would hand them a freed bitmap.
        bitmap.recycle()

        if (file == null) {
            ToastHelper.showError("保存失败")
            fragment.viewModel.processing.setValue(false)
            return
        }

        // Launched, not awaited, so run returns before the upload ends. The finally block resets
        // processing even if the upload throws or the view lifecycle cancels it.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            try {
                NotifySavedTask(fragment, file).run()
            } finally {
                fragment.viewModel.processing.setValue(false)
            }
        }
    }
}
