/*
 * Deletes one assessment record through the host's view model and reports the boolean result as a
 * success or error toast. LoadDataTask is a suspend function object that runs this flow when
 * invoked.
 */
package app.assessment

import app.api.AssessmentRecord
import app.ui.ToastHelper

internal class RecordDeleteFlow(
    private val host: ConfigFragment,
    private val record: AssessmentRecord
) {
    suspend fun execute() {
        when (host.viewModel().deleteAssessment(record.id)) {
            true -> ToastHelper.showSuccess("已删除")
            false -> ToastHelper.showError("删除失败")
        }
    }
}

/** The launch block DeferredAction (id 0) starts once a delete is confirmed. */
class LoadDataTask(val host: ConfigFragment, val record: AssessmentRecord, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = RecordDeleteFlow(host, record).execute()
}
