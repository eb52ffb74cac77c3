/*
 * Fetches the beauty consultant list from the API client on the IO dispatcher and returns the
 * response as is.
 */
package app.form

import app.api.ApiRepository as ApiClient
import app.api.FetchBeautyConsultants as FetchConsultants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 加载美容顾问
suspend fun ClearCacheJob() = withContext(Dispatchers.IO) {
    ApiClient.FetchConsultants()
}
