package app.photo

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import app.camera2.CaptureDeviceInfo
import cn.norbevia.mxjpad.storage.Photo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Saves one captured frame as a JPEG under files/photos/<user id>/ and as a row of the local photo
 * database. [isAuto] marks frames taken by the freeze watcher or by voice (stored as `isAuto`).
 */
class PhotoSaver(
    private val context: Context,
    private val bitmap: Bitmap,
    private val device: CaptureDeviceInfo?,
    private val isAuto: Boolean
) {
    /** Runs on the IO dispatcher; returns the saved [Photo] with its row id, or null on failure. */
    suspend fun run(): Photo? {
        val now = System.currentTimeMillis()
        // Milliseconds are part of the name, so two frames within one second do not overwrite
        // each other.
        val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date(now)) +
            "_%03d.jpg".format(now % 1000)
        // The user id is where LoginActivity saves it.
        val folder = context.getSharedPreferences("mxj_settings", Context.MODE_PRIVATE).getString("user_id", null) ?: "local"
        return try {
            PhotoFileUtil.saveToAppFiles(context, bitmap, name, folder, isAuto, device)
        } catch (e: Exception) {
            Log.e("MxjCamera.Photo", "save failed", e)
            null
        }
    }
}
