package app.form

import app.api.ApiRepository
import app.api.ServiceStats

// Publishes today's and this month's counts and amounts when the request succeeds.
suspend fun loadStats(viewModel: FormViewModel) {
    val response = ApiRepository.getDashboardToday()
    if (response.success) {
        // A success with no data publishes nothing; missing today or month sections become zero.
        response.data?.let { data ->
            viewModel.itemsData.f(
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
