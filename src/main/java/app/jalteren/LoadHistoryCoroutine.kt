package app.jalteren

import api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadHistory(viewModel: AnalysisViewModel) {
    val resp = withContext(Dispatchers.IO) {
        ApiClient.fetchAnalysisConfigs()
    }
    if (resp.success) {
        // Only active configs are offered for selection.
        val configs = resp.data.filter { it.isActive }
        viewModel.configs.value = configs
        // Keeps an existing selection and picks the first active config only when none is set and
        // the list is not empty.
        if (viewModel.selectedConfig.value == null && configs.isNotEmpty()) {
            viewModel.selectedConfig.value = configs[0]
        }
    }
}
