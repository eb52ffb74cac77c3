/*
 * Unlinks each selected photo from owner.clientId with one DisassociatePhoto call at a time on
 * Dispatchers.IO, counting successes and failures and keeping the ids that succeeded. After the
 * loop, and only when owner.q() is true, it shows the counts, clears the selection, sets hasLoaded
 * to false and removes the unlinked ids from servicesLive.
 */
package app.client

import app.api.ApiResponse
import app.api.CloudPhoto
import app.api.DisassociatePhoto
import app.ui.ToastHelper
import java.util.LinkedHashSet

public suspend fun cancelLinkCoroutine(selected: List<CloudPhoto>, owner: ClientDetailFragment): Unit {
    var successCounter = 0
    var failCounter = 0
    val srcTypes: LinkedHashSet<Int> = linkedSetOf()
    selected.forEach { photo: CloudPhoto ->
        val ok: ApiResponse = withContext(kotlinx.coroutines.Dispatchers.IO, DisassociatePhoto(photo.id, owner.clientId, null))
        if (!ok.success) {
            failCounter++
        } else {
            successCounter++
            srcTypes.add(photo.id)
        }
    }
    // By this point every call has already been made, so returning here skips only the toasts and
    // the local list changes.
    if (!owner.q()) return
    ToastHelper.showSuccess("\u5df2\u53d6\u6d88 $successCounter \u5f20\u5173\u8054")
    if (failCounter > 0) {
        ToastHelper.showWarning("$failCounter \u5f20\u5931\u8d25")
    }
    owner.selectedIds.clear()
    owner.hasLoaded = false
    val vm: ClientDetailViewModel = owner.getViewModel()
    val photoLive = vm.servicesLive
    val current: List<CloudPhoto>? = photoLive.d() as List<CloudPhoto>?
    if (current != null) {
        val updated: MutableList<CloudPhoto> = current.toMutableList()
        // Only ids that succeeded are removed: current ids [1, 2, 3] with success on 2 give [1,
        // 3], and photos whose call failed stay listed.
        updated.removeAll { it.id in srcTypes }
        photoLive.f(updated)
    }
}

/** The launch block SectionCardBuilder (variant 0) starts once the unlink is confirmed. */
class ListCoroutineBlock(val selected: List<CloudPhoto>, val owner: ClientDetailFragment, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = cancelLinkCoroutine(selected, owner)
}
