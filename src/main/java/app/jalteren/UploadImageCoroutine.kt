/*
 * Encodes a bitmap as JPEG, uploads it and on success stores the returned URL and the bitmap in
 * the view model; UploadImageCoroutine only forwards to uploadImage.
 */
package app.jalteren

import android.graphics.Bitmap
import app.api.ApiClient
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadImage(
    viewModel: AnalysisViewModel,
    bitmap: Bitmap
) {
    // The finally block clears this flag on every path, including a thrown exception.
    viewModel._loading.value = true
    try {
        val bytes = withContext(Dispatchers.IO) { encodeJpeg(bitmap) }
        val resp = withContext(Dispatchers.IO) { ApiClient.uploadJalteRenPhoto(bytes) }
        if (resp.success && resp.data != null) {
            viewModel._imageUrl.value = resp.data.url
            viewModel._error.value = bitmap
            // Emptying the status text and clearing errorMessage keeps a previous result or error
            // from staying beside the new image.
            viewModel._statusText.value = ""
            viewModel.errorMessage.value = null
        } else {
            viewModel.errorMessage.value = resp.error ?: "上传失败"
        }
    } catch (e: Exception) {
        viewModel.errorMessage.value = "上传失败: ${e.message}"
    } finally {
        viewModel._loading.value = false
    }
}

private fun encodeJpeg(bitmap: Bitmap): ByteArray {
    val stream = ByteArrayOutputStream()
    // Compresses at quality 90 into memory, so the whole image is held as one byte array.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
    return stream.toByteArray()
}

class UploadImageCoroutine(private val viewModel: AnalysisViewModel, private val bitmap: Bitmap) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = uploadImage(viewModel, bitmap)
}
