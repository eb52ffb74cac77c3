/*
 * Saves an analysis with an optional client id off the main thread. Success sets _streaming true,
 * failure stores the server error or a fallback message, and either way the callback gets the
 * outcome.
 */
package app.jalteren

import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveResult(
    viewModel: AnalysisViewModel,
    analysisId: Int,
    clientId: Int?,
    onResult: (Boolean) -> Unit
) {
    val resp = withContext(Dispatchers.IO) { ApiClient.saveJalteRen(analysisId, clientId) }
    if (resp.success) {
        viewModel._streaming.value = true
        onResult(true)
    } else {
        viewModel.errorMessage.value = resp.error ?: "保存失败"
        onResult(false)
    }
}
