package app.client

import app.api.ApiResponse
import app.api.GetClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Loads the page with the given id on the IO dispatcher, passes the result flag and
 * its error (or message) to the collector, and notifies the handler on success.
 */
class PageFetchCollector(
    private val pageId: Int,
    private val collector: (Boolean?, String?) -> Unit,
    private val onSuccess: SuccessHandler,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is never used; all work runs in the caller's coroutine, so cancelling it
     * abandons the fetch and skips both callbacks.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val value: ApiResponse = withContext(Dispatchers.IO, GetClient(pageId, null))
        // An error takes precedence over the message; both may be null.
        collector(value.success, value.error ?: value.message)
        // The collector always runs first, whether or not the fetch succeeded.
        if (value.success) onSuccess.handleSuccess()
    }
}

/** What PageFetchCollector runs after a successful request. */
fun interface SuccessHandler {
    fun handleSuccess()
}
