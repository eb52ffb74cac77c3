/*
 * Fetches the service item list on the IO dispatcher. For the edit row at the given position, it
 * then either opens the service picker or warns that no services are configured. The class wrapper
 * lets a coroutine launcher run it.
 */
package app.form

import app.api.ApiRepository as ApiClient
import app.api.ServiceItemsLoader
import app.ui.ToastHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 加载服务
suspend fun LoadServicesJob(
    fragment: ServiceEditFragment,
    position: Int
) {
    val response = withContext(Dispatchers.IO) { ApiClient.ServiceItemsLoader() }
    // dataReady is set to false before the attachment check, so it changes even when the fragment
    // is detached.
    fragment.dataReady = false
    if (!fragment.isAttached()) return
    if (response.success) {
        // The options list is replaced wholesale, so the picker shows only the latest fetch.
        fragment.serviceOptions.clear()
        fragment.serviceOptions.addAll(response.data)
        if (fragment.serviceOptions.isNotEmpty()) {
            // position passes unchanged to the picker.
            fragment.showServicePicker(position)
        } else {
            ToastHelper.showWarning("暂无服务项目，请先配置")
        }
    } else {
        ToastHelper.showError(response.error ?: "加载失败")
    }
}

/** The launch block ItemQuantityClickListener starts to load the service items for row [position]. */
class LoadServicesJob(val fragment: ServiceEditFragment, val position: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadServicesJob(fragment, position)
}
