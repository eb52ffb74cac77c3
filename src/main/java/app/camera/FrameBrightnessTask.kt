/*
 * Grabs one frame from the camera controller and shows an error toast if none comes back. If the
 * view model's brightness is above 1.0, reworks the frame off the main thread, then passes the
 * result on to the fragment's flash-and-save step.
 */
package app.camera

import android.graphics.Bitmap
import app.camera2.UvcCameraController
import app.ui.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FrameBrightnessTask(
    private val frameSource: UvcCameraController,
    private val fragment: CameraFragment
) {
    suspend fun run() {
        val raw = frameSource.captureFrame()
        if (raw == null) {
            ToastHelper.showError("取帧失败")
            return
        }

        // A null brightness becomes 1.0, which keeps the raw frame. For example, 1.5 goes through
        // CenterCropTask on the Default dispatcher.
        val brightness = fragment.viewModel.brightness.value as Float? ?: 1.0f
        val processed = if (brightness > 1.0f) {
            withContext(Dispatchers.Default) {
                CenterCropTask(fragment, raw, brightness, null).l(Unit) as Bitmap
            }
        } else {
            raw
        }
        CameraFragment.playFlashAndSave(fragment, processed, false)
        // Free the raw frame once a processed copy has replaced it
        if (processed !== raw) raw.recycle()
    }
}
