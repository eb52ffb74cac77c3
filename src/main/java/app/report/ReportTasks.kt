package app.report

import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.api.HealthCheckRecord
import app.ui.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.Continuation

// The launch blocks the report screens' click handlers start (h4.a_2.I); the last argument of each is the unused
// completion of the compiled form.

/** Submits the edit form (ReportActionClickListener action 1). */
class ClickListener(val fragment: ReportEditFragment, val body: JSONObject, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.saveReport(body)
}

/** Loads the latest assessment's scores into the form (the "载入评估" button). */
class ItemFormDialog(val fragment: ReportEditFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadScores()
}

/** After a client is chosen: fetches that client's photos for the pickers, then the latest assessment scores. */
class ReportScoreBinder(val clientId: Int, val fragment: ReportEditFragment, unused: Any?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { FetchAvailablePhotos(clientId) }
        // Stale answers for a client no longer selected are dropped.
        if (fragment.clientId != clientId) return
        @Suppress("UNCHECKED_CAST")
        fragment.options = if (result.success) result.data as List<app.api.AvailablePhoto> else emptyList()
        fragment.loadScores()
    }
}

/** Deletes a report from the list after its confirmation. */
class ReportDeleteTask(val fragment: InspectionListFragment, val record: HealthCheckRecord, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.viewModel.deleteReport(record.id)) ToastHelper.showSuccess("删除成功") else ToastHelper.showError("删除失败")
    }
}

/** Deletes the shown report (detail screen) and goes back. */
class DeleteRecordContinuation(val fragment: ReportDetailFragment2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { DeleteHealthCheckReport(fragment.reportId) }
        if (result.success) {
            ToastHelper.showSuccess("删除成功")
            fragment.parentFragmentManager.popBackStack()
        } else {
            ToastHelper.showError(result.error ?: result.message ?: "删除失败")
        }
    }
}

/** Writes the rendered report image to the gallery, then hides the saving overlay on the main thread. */
class PhotoSaveTask(val fragment: ReportDetailFragment2, val bitmap: Bitmap, val name: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val success = try {
            val resolver = fragment.requireContext().contentResolver
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "$name.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            uri != null && resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } == true
        } catch (e: Exception) {
            false
        }
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, SaveStatusSuspendLambda(fragment, success, null) as suspend CoroutineScope.() -> Any?)
    }
}

/** Saves the institution report settings from the settings dialog. */
class SaveReportContinuation(
    val reportTitle: String?, val institutionName: String?, val institutionAddress: String?,
    val institutionPhone: String?, val footerText: String?, val owner: ReportDetailFragment, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) {
            InstitutionReportSaver(reportTitle, institutionName, institutionAddress, institutionPhone, footerText)
        }
        if (result.success) {
            ToastHelper.showSuccess("报告设置已保存")
            owner.dismiss()
        } else {
            ToastHelper.showError(result.error ?: result.message ?: "保存失败")
        }
    }
}
