/*
 * Fetches the service category list on the IO dispatcher and returns the API response as is.
 */
package app.form

import app.api.ApiRepository as ApiClient
import app.api.FetchServiceCategories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 加载服务分类
suspend fun WarmupJob() = withContext(Dispatchers.IO) {
    ApiClient.FetchServiceCategories()
}
