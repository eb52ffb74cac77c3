/*
 * Decodes the given Uri into a bitmap on the IO dispatcher, then resumes in the caller's context.
 * A decoded bitmap starts an upload in the view model's scope; a null result only shows an error
 * toast.
 */
package app.jalteren

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ui.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadImageCoroutine(private val fragment: AnalysisFragment, private val uri: Uri) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 在 IO 线程加载图片
        val result: Bitmap? = @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, BitmapLoader(fragment, uri, null) as suspend CoroutineScope.() -> Bitmap?)
        if (result != null) {
            val vm = fragment.analysisViewModel()
            // Fragment 未附着时抛出异常
            fragment.requireContext()
            // viewModelScope keeps the upload running even if the fragment's view is destroyed
            // meanwhile.
            vm.viewModelScope.launch(block = UploadImageCoroutine(vm, result))
        } else {
            ToastHelper.showError("图片加载失败")
        }
    }

}
