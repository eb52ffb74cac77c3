/*
 * Fetches the analysis configs off the main thread. On success it publishes only the active ones
 * and selects the first when nothing is selected yet; a failed call changes nothing.
 */
package app.jalteren

import app.api.ApiClient
import app.api.JalteRenConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadHistory(viewModel: AnalysisViewModel) {
    val resp = withContext(Dispatchers.IO) {
        ApiClient.fetchAnalysisConfigs()
    }
    if (resp.success) {
        @Suppress("UNCHECKED_CAST")
        val configs = (resp.data as List<JalteRenConfig>).filter { it.isActive }
        viewModel.configs.value = configs
        // An existing selection is kept: with configs B and C active and none selected, B is
        // chosen.
        if (viewModel.selectedConfig.value == null && configs.isNotEmpty()) {
            viewModel.selectedConfig.value = configs[0]
        }
    }
}

class LoadHistoryCoroutine(private val viewModel: AnalysisViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadHistory(viewModel)
}
