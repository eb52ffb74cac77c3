package app.jalteren

import api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes the record from resultBuffer only after the server reports success; a failed call leaves
 * the list unchanged.
 */
suspend fun deleteRecord(
    viewModel: AnalysisViewModel,
    recordId: Int,
    onResult: (Boolean) -> Unit
) {
    val resp = withContext(Dispatchers.IO) { ApiClient.deleteJalteRenRecord(recordId) }
    if (resp.success) {
        // A null buffer is treated as empty, so the filter still yields a list.
        val current = (viewModel.resultBuffer.value ?: emptyList()).filterNot { it.id == recordId }
        viewModel.resultBuffer.value = current
        onResult(true)
    } else {
        onResult(false)
    }
}
