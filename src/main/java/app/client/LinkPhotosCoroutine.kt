/*
 * Associates selectedItems with the fragment's clientId through one AssociatePhotosCall on
 * Dispatchers.IO. When fragment.q() is true and the call succeeds, newPhotos are converted to
 * CloudPhoto and placed ahead of the current servicesLive list, and a toast reports the count. On
 * failure, the server error or a fallback is shown.
 */
package app.client

import app.api.AssociatePhotosCall
import app.api.AssociateResponse
import app.api.CloudPhoto
import app.api.Photo2
import app.ui.ToastHelper

public suspend fun linkPhotosCoroutine(
    fragment: ClientDetailFragment,
    selectedItems: List<Any>,
    newPhotos: List<Photo2>,
): Unit {
    val clientId: Int = fragment.clientId
    val outcome: AssociateResponse = withContext(kotlinx.coroutines.Dispatchers.IO, AssociatePhotosCall(clientId, selectedItems, null))
    if (!fragment.q()) return
    if (outcome.success) {
        val vm: ClientDetailViewModel = fragment.getViewModel()
        val live = vm.servicesLive
        val existing: List<CloudPhoto>? = live.d() as List<CloudPhoto>?
        val merged: MutableList<CloudPhoto> =
            if (existing != null) existing.toMutableList() else mutableListOf<CloudPhoto>()
        val mapped: List<CloudPhoto> =
            newPhotos.map { p: Photo2 ->
                CloudPhoto(p.id, p.url, p.thumbnailUrl, p.createdAt)
            }
        // Inserting at index 0 puts new photos first: existing [A, B] plus [C, D] gives [C, D, A,
        // B], and a null list starts empty.
        merged.addAll(0, mapped)
        live.f(merged)
        // Without response data, the count falls back to the number of selected items, so three
        // picks report 3.
        val count: Int = outcome.data?.associatedCount ?: selectedItems.size
        ToastHelper.showSuccess("\u5df2\u5173\u8054 $count \u5f20")
    } else {
        ToastHelper.showError(outcome.error ?: "\u5173\u8054\u5931\u8d25")
    }
}

/** The launch block SelectionLambda starts to link the picked photos. */
class LinkPhotosCoroutine(val fragment: ClientDetailFragment, val selectedItems: List<Any>, val newPhotos: List<Photo2>, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = linkPhotosCoroutine(fragment, selectedItems, newPhotos)
}
