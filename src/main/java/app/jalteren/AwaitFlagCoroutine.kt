package app.jalteren

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AwaitFlagCoroutine(
    private val viewModel: HistoryFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 延时后复位标志
        delay(500)
        viewModel.loadingMore = false
    }
}
