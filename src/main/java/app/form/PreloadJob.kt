/*
 * Fetches the service item list on the IO dispatcher and returns the raw response unchanged.
 */
package app.form

import app.api.ApiRepository as ApiClient
import app.api.ServiceItemsLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 加载服务项目
suspend fun PreloadJob() = withContext(Dispatchers.IO) {
    ApiClient.ServiceItemsLoader()
}
