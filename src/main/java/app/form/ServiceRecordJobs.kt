package app.form

import app.api.ApiRepository
import app.api.BeautyConsultant
import app.api.CopiedPhoto
import app.api.ServicePhoto
import app.api.ServiceRecord2
import app.api.ServiceRecordDetailItem
import app.ui.ToastHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// The record screens' background work: loading the form, saving it, copying photos into it, and
// deleting a record from the list.

/** Loads the active consultants and, when editing, the record itself into the form. */
class FormLoadJob(val fragment: ServiceEditFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val consultants = withContext(Dispatchers.IO) { ApiRepository.FetchConsultants() }
        if (consultants.success) {
            fragment.pendingItems.clear()
            fragment.pendingItems.addAll(consultants.data.filter { (it as BeautyConsultant).isActive })
        }
        if (fragment.editId == 0) return
        val response = withContext(Dispatchers.IO) { ApiRepository.getServiceRecord(fragment.editId) }
        val detail = response.data
        if (!fragment.isAttached()) return
        if (!response.success || detail == null) {
            ToastHelper.showError(response.error ?: "加载失败")
            return
        }
        fragment.clientId = detail.clientId
        fragment.clientName = detail.clientName ?: fragment.clientName
        detail.serviceDate?.let { fragment.dateText = it.take(10) }
        fragment.selectedTime = detail.serviceTime?.take(5)
        fragment.consultantName = detail.beautyConsultant
        fragment.notesInput.setText(detail.notes ?: "")
        fragment.items.clear()
        for (item in detail.items) {
            val line = item as ServiceRecordDetailItem
            fragment.items.add(FormItem(line.serviceName ?: "", line.originalPrice, line.actualPrice, line.quantity, line.serviceItemId))
        }
        fragment.uploadedPhotos.clear()
        for (photo in detail.photos) fragment.uploadedPhotos.add(photo as ServicePhoto)
        fragment.refreshLabels()
        fragment.renderItems()
        fragment.updateHeader()
    }
}

/** Creates the record (editId 0) or updates it; on success the form closes. */
class SaveFormCoroutine(val fragment: ServiceEditFragment, val body: JSONObject, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val editId = fragment.editId
        val response = withContext(Dispatchers.IO) {
            if (editId == 0) ApiRepository.createServiceRecord(body) else ApiRepository.updateServiceRecord(editId, body)
        }
        fragment.pending = false
        if (!fragment.isAttached()) return
        fragment.saveBtn.isEnabled = true
        fragment.saveBtn.text = "保存"
        if (response.success) {
            ToastHelper.showSuccess(if (editId == 0) "记录成功" else "保存成功")
            fragment.K().supportFragmentManager.popBackStack()
        } else {
            ToastHelper.showError(response.error ?: response.message ?: "保存失败")
        }
    }
}

/** Copies the picked client photos for the record and shows them in the form. */
class PhotoLoadCoroutine(val photoIds: List<*>, val fragment: ServiceEditFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ids = photoIds.map { (it as Number).toInt() }
        val response = withContext(Dispatchers.IO) { ApiRepository.copyPhotos(fragment.clientId, ids) }
        fragment.copyingPhotos = false
        fragment.photoLoadingText.visibility = android.view.View.GONE
        if (response.success) {
            val copied = response.data?.copied ?: emptyList<Any?>()
            for (photo in copied) {
                val c = photo as CopiedPhoto
                if (fragment.existingPhotos.none { it.originalId == c.originalId }) fragment.existingPhotos.add(c)
            }
            fragment.updateHeader()
        } else {
            ToastHelper.showError(response.error ?: "影像复制失败")
        }
    }
}

/** Deletes a record confirmed from the list, then reloads the stats and the first page. */
class RemoveOrderItemCoroutine(val record: ServiceRecord2, val fragment: ServiceListFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = withContext(Dispatchers.IO) { ApiRepository.deleteServiceRecord(record.id) }
        if (response.success) {
            ToastHelper.showSuccess("已删除")
            fragment.viewModel.refresh()
            fragment.viewModel.loadPage(true)
        } else {
            ToastHelper.showError(response.error ?: response.message ?: "删除失败")
        }
    }
}

/** Loads the record the detail screen shows. */
class DetailLoadJob(val fragment: ServiceDetailFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = withContext(Dispatchers.IO) { ApiRepository.getServiceRecord(fragment.recordId) }
        if (!fragment.isAttached()) return
        if (response.success && response.data != null) fragment.show(response.data) else fragment.showError(response.error ?: "加载失败")
    }
}

/** Deletes the record shown in the detail screen and goes back. */
class DetailDeleteJob(val fragment: ServiceDetailFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = withContext(Dispatchers.IO) { ApiRepository.deleteServiceRecord(fragment.recordId) }
        if (response.success) {
            ToastHelper.showSuccess("已删除")
            if (fragment.isAttached()) fragment.K().supportFragmentManager.popBackStack()
        } else {
            ToastHelper.showError(response.error ?: response.message ?: "删除失败")
        }
    }
}
