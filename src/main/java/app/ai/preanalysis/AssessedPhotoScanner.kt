/*
 * Unbinds each photo from its client, one request at a time. It collects the ids that succeed,
 * sends a single metadata update for them, and then reports the success count, the failure count
 * and any assessment error through the callback.
 */
package app.ai.preanalysis

import app.api.Photo2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AssessedPhotoScanner(
    items: List<Photo2>,
    viewModel: PhotoListViewModel,
    callback: (Int, Int, String?) -> Unit
) {
    var failCount = 0
    val updatedIds = mutableSetOf<Int>()
    var unbindErrorMsg: String? = null

    for (photo in items) {
        // A photo with no client counts as a failure without sending a request.
        if (photo.clientId == null) {
            failCount++
            continue
        }
        val resp = withContext(Dispatchers.IO) {
            DisassociatePhoto(photo.clientId, photo.id)
        }
        if (resp.success) {
            updatedIds.add(photo.id)
        } else {
            val errMsg = resp.error ?: resp.message ?: ""
            // A photo still used by an assessment stops the whole run
            if (errMsg.contains("评估") || errMsg.contains("assessment")) {
                unbindErrorMsg = errMsg
                break
            }
            failCount++
        }
    }

    if (updatedIds.isNotEmpty()) {
        viewModel.updatePhotoMeta(updatedIds, null, null, false)
    }

    // Example: five photos, where the first has no client, the second unbinds, and the third is
    // rejected for an assessment. The callback gets (1, 1, message), and the last two are never
    // tried.
    callback(updatedIds.size, failCount, unbindErrorMsg)
}
