/*
 * Deletes a history record through the API and reports the outcome to a callback; DeleteCoroutine
 * only forwards its fields to deleteRecord and ignores the scope.
 */
package app.jalteren

import app.api.ApiClient
import app.api.JalteRenHistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes the record from the history list only after the server reports success; a failed call leaves
 * the list unchanged.
 */
suspend fun deleteRecord(
    viewModel: AnalysisViewModel,
    recordId: Int,
    onResult: (Boolean) -> Unit
) {
    // Only the network call runs on the IO dispatcher; the rest resumes on the caller's
    // dispatcher, where the LiveData value is set.
    val resp = withContext(Dispatchers.IO) { ApiClient.deleteJalteRenRecord(recordId) }
    if (resp.success) {
        @Suppress("UNCHECKED_CAST")
        val current = (viewModel.suggestions.value as List<JalteRenHistoryItem>? ?: emptyList()).filterNot { it.id == recordId }
        viewModel._suggestions.value = current
        onResult(true)
    } else {
        onResult(false)
    }
}

class DeleteCoroutine(
    private val recordId: Int,
    private val viewModel: AnalysisViewModel,
    private val onResult: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteRecord(viewModel, recordId, onResult)
}
