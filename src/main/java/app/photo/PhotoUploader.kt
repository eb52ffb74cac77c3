package app.photo

import android.content.Context
import android.util.Log
import app.api.CloudUploadResponse
import app.api.UploadPhotoCall
import cn.norbevia.mxjpad.storage.Photo
import cn.norbevia.mxjpad.storage.PhotoDatabase
import functions.UnaryFunction

/**
 * Uploads a saved [Photo] to the backend (POST /api/photos/user-upload-file through
 * [UploadPhotoCall]) and records the outcome in its row: cloudId, cloudUrl, uploadedAt and
 * uploadStatus (1 uploaded, 2 failed). [listener] receives upload progress in percent.
 */
class PhotoUploader(
    private val context: Context,
    private val photo: Photo,
    private val listener: UnaryFunction?
) {
    /** Runs on the IO dispatcher; the reply's url is null when the photo stays only on the device. */
    suspend fun run(): CloudUploadResponse {
        // A photo that can't be read is recorded as failed like any other upload.
        val bitmap = PhotoFileUtil.loadBitmap(context, photo)
        val res = if (bitmap == null) CloudUploadResponse("读取照片失败") else try {
            UploadPhotoCall(
                bitmap, photo.createdAt, photo.deviceLabel, photo.deviceType, photo.deviceResolution,
                listener, null
            ).invokeSuspend(Unit) as CloudUploadResponse
        } finally {
            bitmap.recycle()
        }
        val ok = res.success && !res.url.isNullOrEmpty()
        if (!ok) Log.w("MxjCamera.Photo", "upload failed: ${res.error}")
        PhotoDatabase.getInstance(context).openHelper.writableDatabase.execSQL(
            "UPDATE photos SET cloudId = ?, cloudUrl = ?, uploadedAt = ?, uploadStatus = ? WHERE id = ?",
            arrayOf<Any?>(
                if (ok) res.uploadId else null, if (ok) res.url else null,
                if (ok) System.currentTimeMillis() else null, if (ok) 1 else 2, photo.id
            )
        )
        return if (ok) res else CloudUploadResponse(res.error)
    }
}
