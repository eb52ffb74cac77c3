/*
 * Waits 500 ms, then clears the HistoryFragment's loadingMore flag so another load-more can start.
 */
package app.jalteren

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AwaitFlagCoroutine(
    private val fragment: HistoryFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 延时后复位标志
        delay(500)
        fragment.loadingMore = false
    }
}
