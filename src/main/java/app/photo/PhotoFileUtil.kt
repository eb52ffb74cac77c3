/*
 * Writes a Bitmap as a JPEG at quality 98, either into the shared MediaStore image collection or
 * under the app's private files directory, then inserts a matching Photo row through the
 * PhotoDatabase DAO and returns that row with its generated id. The saveMode stored in the row is
 * 1 for MediaStore, where filePath holds a content Uri string, and 0 for app files, where it holds
 * an absolute path. loadBitmap branches on that same value to read the image back, so the two save
 * paths and the reader must agree on it.
 */
package app.photo

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.camera2.CaptureDeviceInfo
import cn.norbevia.mxjpad.storage.Photo
import cn.norbevia.mxjpad.storage.PhotoDatabase
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 图片保存和加载的文件工具。
 *
 * 提供：
 * - [saveToMediaStore] 保存到系统相册
 * - [saveToAppFiles] 保存到 App 内部存储
 * - [loadBitmap] 根据 Photo 记录加载 Bitmap
 */
object PhotoFileUtil {


    private val DATE_FORMAT = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)

    /**
     * 保存图片到系统相册（MediaStore）。
     *
     * @param context 上下文
     * @param bitmap 要保存的图片
     * @param displayName 显示名称
     * @param folder 记录中的文件夹名
     * @param isCaptured 是否为手机拍摄
     * @param deviceInfo 外接设备信息
     * @return 保存成功返回 [Photo]，失败抛出异常
     */
    @Throws(Exception::class)
    suspend fun saveToMediaStore(
        context: Context,
        bitmap: Bitmap,
        displayName: String,
        folder: String,
        isCaptured: Boolean,
        deviceInfo: CaptureDeviceInfo?,
    ): Photo {
        val resolver = context.contentResolver
        // From Android Q the primary external volume is named explicitly; older releases use the
        // legacy external content Uri.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH and IS_PENDING exist only from Q. A pending value of 1 keeps other
            // apps from seeing the entry until the write finishes and the flag is cleared below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/美学镜/")
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }

        val uri = resolver.insert(collection, values)
            ?: throw Exception("Failed to insert MediaStore entry")

        try {
            // A null output stream and a false result from compress both collapse to false, so
            // either case throws.
            val saved = resolver.openOutputStream(uri)?.use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 98, out)
            } ?: false
            if (!saved) throw Exception("写入相册失败")
        } catch (e: Exception) {
            // Removes the placeholder row so a failed write leaves no empty gallery entry. Errors
            // from delete are swallowed so the original exception is the one rethrown.
            try { resolver.delete(uri, null, null) } catch (_: Throwable) {}
            throw e
        }

        // The same ContentValues is cleared and reused so the update sends only IS_PENDING = 0,
        // which publishes the finished image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
        }

        // saveMode 1 together with the Uri string tells loadBitmap to reopen the image through the
        // content resolver.
        val photo = Photo(
            filePath = uri.toString(),
            folder = folder,
            saveMode = 1,
            displayName = displayName,
            isCaptured = isCaptured,
            deviceLabel = deviceInfo?.deviceLabel,
            deviceType = deviceInfo?.deviceType,
            deviceResolution = deviceInfo?.deviceResolution,
        )

        val dao = PhotoDatabase.getInstance(context).photoDao()
        val id = dao.insert(photo)
        // The DAO returns the new row id, which is copied into the returned record.
        return photo.copy(id = id)
    }

    /**
     * 保存图片到 App 内部存储。
     *
     * @param context 上下文
     * @param bitmap 要保存的图片
     * @param displayName 显示名称
     * @param folder 子文件夹名
     * @param isCaptured 是否为手机拍摄
     * @param deviceInfo 外接设备信息
     * @return 保存成功返回 [Photo]，失败抛出异常
     */
    @Throws(FileNotFoundException::class)
    suspend fun saveToAppFiles(
        context: Context,
        bitmap: Bitmap,
        displayName: String,
        folder: String,
        isCaptured: Boolean,
        deviceInfo: CaptureDeviceInfo?,
    ): Photo {
        // mkdirs also creates the intermediate "photos" directory; its result is not checked.
        val dir = File(context.filesDir, "photos/$folder")
        if (!dir.exists()) dir.mkdirs()

        // displayName is used directly as the file name, and FileOutputStream overwrites any
        // existing file with that name.
        val file = File(dir, displayName)
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 98, out)
        }

        // saveMode 0 paired with the absolute path selects the File branch in loadBitmap.
        val photo = Photo(
            filePath = file.absolutePath,
            folder = folder,
            saveMode = 0,
            displayName = displayName,
            isCaptured = isCaptured,
            deviceLabel = deviceInfo?.deviceLabel,
            deviceType = deviceInfo?.deviceType,
            deviceResolution = deviceInfo?.deviceResolution,
        )

        val dao = PhotoDatabase.getInstance(context).photoDao()
        val id = dao.insert(photo)
        return photo.copy(id = id)
    }

    /**
     * 根据 Photo 记录加载为 Bitmap。
     * saveMode 为 0 时按文件路径读取，否则按 content Uri 读取。
     */
    fun loadBitmap(context: Context, photo: Photo): Bitmap? {
        // A missing file, a null stream, undecodable data or any thrown exception all end in null,
        // and only the exception case is logged.
        return try {
            when (photo.saveMode) {
                0 -> {
                    val file = File(photo.filePath)
                    if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
                }
                else -> {
                    val uri = android.net.Uri.parse(photo.filePath)
                    context.contentResolver.openInputStream(uri)?.use {
                        BitmapFactory.decodeStream(it)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("MxjCamera.Photo", "getBitmap failed", e)
            null
        }
    }
}
