package app.login

import app.api.ApiClient
import app.photo.cachedVip
import app.photo.lastVipCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the VIP status on the IO dispatcher and caches it on success.
 *
 * @return the VIP flag, or `false` if the request failed.
 */
suspend fun refreshSessionCoroutine(): Boolean {
    val vipResponse = withContext(Dispatchers.IO) { ApiClient.fetchVipStatus() }
    return if (vipResponse.success) {
        // The cache and its timestamp are only updated on success; a failed request leaves both
        // unchanged.
        cachedVip = vipResponse.isVip
        lastVipCheck = System.currentTimeMillis()
        vipResponse.isVip
    } else {
        false
    }
}
