/*
 * Fetches the photos available for the edit screen's current client and opens the photo picker
 * when there are any. Otherwise it shows a warning or error toast. The class wrapper lets a
 * coroutine launcher run the function.
 */
package app.form

import app.AppLogger
import app.api.ApiRepository as ApiClient
import app.api.AvailablePhotosCall
import app.ui.ToastHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 加载图片
suspend fun LoadImagesJob(fragment: ServiceEditFragment) {
    val response = withContext(Dispatchers.IO) { ApiClient.AvailablePhotosCall(fragment.clientId) }
    AppLogger.log("[LoadImages] client=${fragment.clientId} success=${response.success} count=${response.data.size}")
    // The busy flag is cleared before the attachment check, so it resets even after the fragment
    // has gone.
    fragment.loadingClient = false
    if (!fragment.isAttached()) return
    if (response.success) {
        fragment.selectedPhotos.clear()
        fragment.selectedPhotos.addAll(response.data)
        // A successful but empty result shows a warning instead of an empty picker.
        if (fragment.selectedPhotos.isNotEmpty()) {
            fragment.showPhotoPicker()
        } else {
            ToastHelper.showWarning("该客户暂无可选影像")
        }
    } else {
        // A fixed message is used when the response carries no error text.
        ToastHelper.showError(response.error ?: "加载失败")
    }
}

/** The launch block ServiceFormClickListener starts to load the client's photos. */
class LoadImagesJob(val fragment: ServiceEditFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadImagesJob(fragment)
}
