/*
 * Wraps the photo, pre-analysis and association requests as plain functions and defines the launch
 * blocks the photo screens start. The blocks that run requests here do so on the IO dispatcher and
 * then continue in their own coroutine. The pre-analysis and client-picker blocks return early
 * when the fragment's q() is false. Results flow back by changing the caller's state: the list
 * view model, the picker sheet's page fields, the picker's host callback or the dialog's
 * onAnalysisLoaded.
 */
package app.ai.preanalysis

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.api.AIPreanalysisResponse
import app.api.ApiClient.run as runRequest
import app.api.ApiResponse
import app.api.AssociateResponse
import app.api.ClientsResponse
import app.api.CloudUploadResponse
import app.api.DeletePhotoResponse
import app.api.Photo2
import app.api.PhotosResponse
import app.ui.ToastHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The photo requests of app.api, each run to its end on the calling thread (callers are on the IO dispatcher)
// and returning its response, under the names the photo screens call them by.

internal fun ListMyPhotos(page: Int, limit: Int): PhotosResponse = runRequest(app.api.ListMyPhotos(page, limit, null))
internal fun DeletePhoto(photoId: Long): DeletePhotoResponse = runRequest(app.api.DeletePhoto(photoId, null))
/**
 * Takes clientId first but builds the request with photoId first; callers pass arguments in this
 * wrapper's order.
 */
internal fun DisassociatePhoto(clientId: Int, photoId: Int): ApiResponse =
    runRequest(app.api.DisassociatePhoto(photoId, clientId, null))
internal fun PhotoPreanalysisCall(photoId: Int): AIPreanalysisResponse = runRequest(app.api.PhotoPreanalysisCall(photoId, null))
internal fun ClientListRequest2(limit: Int, offset: Int, search: String, sort: String): ClientsResponse =
    runRequest(app.api.ClientListRequest2(limit, offset, search, sort, null))

private fun associate(clientId: Int, photoIds: List<*>): AssociateResponse =
    runRequest(app.api.AssociatePhotosCall(clientId, photoIds, null))

/** The launch blocks the Java screens start, each handing on to its suspend function. */
class PhotoListLoader(val viewModel: PhotoListViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    // Calls the one-argument suspend function of the same name, not this class's constructor,
    // which takes two arguments.
    override suspend fun invoke(scope: CoroutineScope) = PhotoListLoader(viewModel)
}

class AssessedPhotoScanner(
    val items: List<*>, val viewModel: PhotoListViewModel, val callback: Function3<Any?, Any?, Any?, Any?>, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each item is cast to Photo2, so a list holding anything else throws. The three results are
     * passed on to callback unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        AssessedPhotoScanner(items.map { it as Photo2 }, viewModel) { done, failed, msg -> callback.invoke(done, failed, msg) }
}

class ActiveDescLoader(val search: String, val host: ClientPickerFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ActiveDescLoader(search, host)
}

/** Deletes public-library photos one by one; a photo still used by an assessment stops the run. */
class PhotoBatchDeleteTask(
    val photos: List<*>, val viewModel: PhotoListViewModel, val callback: Function3<Any?, Any?, Any?, Any?>, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A set, so a photo listed twice is counted only once as deleted.
        val deleted = mutableSetOf<Int>()
        var failed = 0
        var blockMsg: String? = null
        for (photo in photos.map { it as Photo2 }) {
            // Sends one request per photo, in list order, and awaits each before the next.
            val resp = withContext(Dispatchers.IO) { DeletePhoto(photo.id.toLong()) }
            if (resp.success) {
                deleted.add(photo.id)
            } else {
                val err = resp.error ?: resp.message ?: ""
                // An error mentioning 评估 or assessment ends the loop. That photo counts as neither
                // deleted nor failed, and later photos are not tried.
                if (err.contains("评估") || err.contains("assessment")) {
                    blockMsg = err
                    break
                }
                failed++
            }
        }
        // Only photos the server confirmed are removed from the list. Example: if A is deleted, B
        // fails for another reason, C is blocked and D is never tried, callback gets (1, 1, C's
        // error).
        if (deleted.isNotEmpty()) viewModel.removePhotos(deleted)
        callback.invoke(deleted.size, failed, blockMsg)
    }
}

/** Uploads the images picked from the gallery, then reloads the list from page one. */
class PhotoUploadTask(val images: List<*>, val dialog: AlertDialog, val fragment: PhotoListFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.requireContext().applicationContext
        var ok = 0
        images.forEachIndexed { index, uri ->
            dialog.setMessage("正在上传 ${index + 1}/${images.size} ...")
            // A null stream or an image that fails to decode gives no bitmap and no request. The
            // null response counts as a failure.
            val resp: CloudUploadResponse? = withContext(Dispatchers.IO) {
                val bitmap = context.contentResolver.openInputStream(uri as Uri)?.use { BitmapFactory.decodeStream(it) }
                bitmap?.let {
                    runRequest<CloudUploadResponse>(
                        app.api.UploadPhotoCall(it, System.currentTimeMillis(), "相册导入", "gallery", "${it.width}x${it.height}", null, null)
                    )
                }
            }
            if (resp?.success == true) ok++
        }
        // The progress dialog closes only after every image has been tried.
        dialog.dismiss()
        // Example: with 5 picked and 4 uploaded, the warning shows 4 uploaded and 1 failed. An
        // empty pick counts as all uploaded.
        if (ok == images.size) ToastHelper.showSuccess("已上传 $ok 张") else ToastHelper.showWarning("已上传 $ok 张，${images.size - ok} 张失败")
        fragment.getViewModel().loadNextPage()
    }
}

/** Loads the next page of my photos into the picker sheet. */
class PhotoPickerLoader(val sheet: PhotoPickerSheet, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loads pages of 50; the page number advances only after a successful load.
        val resp = withContext(Dispatchers.IO) { ListMyPhotos(sheet.page, 50) }
        val data = resp.data
        if (resp.success && data != null) {
            sheet.photos.addAll(data.photos)
            // A full page of 50 leaves hasMore true, while 37 photos set it false.
            sheet.hasMore = data.photos.size >= 50
            sheet.page++
            sheet.adapter.notifyDataSetChanged()
        } else {
            ToastHelper.showError(resp.error ?: "加载失败")
        }
        // Cleared on both outcomes. After a failure the page is unchanged, so the next load asks
        // for the same page again.
        sheet.isLoading = false
    }
}

/** Associates the picker's photos with the chosen client, reports back through the host and closes. */
private suspend fun associateAndClose(clientId: Int, name: String, picker: ClientPickerFragment) {
    val resp = withContext(Dispatchers.IO) { associate(clientId, picker.photoIds) }
    // Nothing further runs when picker.q() is false after the request.
    if (!picker.q()) return
    if (resp.success) {
        // The host gets the id and name, then Q(false, false) runs. On failure, the picker stays
        // open and shows a toast.
        picker.host.invoke(clientId, name)
        picker.Q(false, false)
    } else {
        ToastHelper.showError(resp.error ?: "关联失败")
    }
}

class AssociatePhotoTask(val client: app.api.Client, val picker: ClientPickerFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * A client without a name reports an empty name to the host.
     */
    override suspend fun invoke(scope: CoroutineScope) = associateAndClose(client.id, client.name ?: "", picker)
}

class CreateAndAssociateTask(val clientId: Int, val picker: ClientPickerFragment, val name: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = associateAndClose(clientId, name, picker)
}

/** Loads (or, with run, requests) the pre-analysis of the sheet's photo and shows it. */
class PreanalysisLoadTask(val fragment: PreanalysisDialogFragment, val run: Boolean, val force: Boolean, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resp: AIPreanalysisResponse = withContext(Dispatchers.IO) {
            // With run true, a new analysis is requested and force is passed through; with false,
            // only the stored one is fetched.
            if (run) runRequest(app.api.RequestPreanalysis(fragment.photoId, null, force)) else PhotoPreanalysisCall(fragment.photoId)
        }
        if (!fragment.q()) return
        // The success flag, data and error go through as received, so failures also reach the
        // dialog.
        fragment.onAnalysisLoaded(resp.success, resp.data, resp.error)
    }
}

class DeleteAnalysisTask(val fragment: PreanalysisDialogFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resp: ApiResponse = withContext(Dispatchers.IO) { runRequest(app.api.PhotoPreanalysisRequest(fragment.photoId, null)) }
        if (!fragment.q()) return
        if (resp.success) {
            ToastHelper.showSuccess("已删除")
            // Reuses onAnalysisLoaded with null data rather than a separate removal path.
            fragment.onAnalysisLoaded(true, null, null)
        } else {
            ToastHelper.showError(resp.error ?: resp.message ?: "删除失败")
        }
    }
}

/** Saves the text as the photo's pre-analysis: status 2 as read, 3 when edited by hand (the editor's form). */
class SaveRecordTask(val fragment: PreanalysisDialogFragment, val text: String, val status: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * This three-argument form always saves with status 3.
     */
    constructor(fragment: PreanalysisDialogFragment, text: String, completion: Continuation<*>?) : this(fragment, text, 3, completion)

    override suspend fun invoke(scope: CoroutineScope) {
        val resp: AIPreanalysisResponse = withContext(Dispatchers.IO) {
            runRequest(app.api.SubmitPhotoPreanalysis(fragment.photoId, text, status, null))
        }
        if (!fragment.q()) return
        if (resp.success) {
            ToastHelper.showSuccess("已保存")
            // The dialog gets the data the server returned, not the text that was sent.
            fragment.onAnalysisLoaded(true, resp.data, null)
        } else {
            ToastHelper.showError(resp.error ?: "保存失败")
        }
    }
}

/** The result the sheet posts to the screen that opened it. */
internal fun preanalysisResult(photoId: Int, status: Int) = Bundle().apply {
    putInt("photo_id", photoId)
    putInt("ai_status", status)
}
