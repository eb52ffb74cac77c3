/*
 * Loads dashboard figures for today and the current month into FormViewModel.stats, run as a
 * coroutine body through LoadStatsContinuation.
 */
package app.form

import app.api.ApiRepository
import app.api.ServiceStats
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Publishes today's and this month's counts and amounts when the request succeeds.
suspend fun loadStats(viewModel: FormViewModel) {
    val response = ApiRepository.getDashboardToday()
    if (response.success) {
        // Missing today or month sections become zeros, while a failed response or null data
        // leaves stats unchanged.
        response.data?.let { data ->
            viewModel.stats.setValue(
                ServiceStats(
                    data.today?.todayCount ?: 0,
                    data.today?.todayAmount ?: 0.0,
                    data.month?.monthCount ?: 0,
                    data.month?.monthAmount ?: 0.0
                )
            )
        }
    }
}

/** The launch block FormViewModel.refresh starts. */
class LoadStatsContinuation(val viewModel: FormViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadStats(viewModel)
}
