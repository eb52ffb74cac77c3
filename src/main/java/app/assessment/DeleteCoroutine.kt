package app.assessment

import app.api.FetchAssessment
import app.ui.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Delete current assessment. */
suspend fun AssessmentReportFragment.deleteAssessment() {
        // Runs the fetch on the IO dispatcher so the network call stays off the main thread.
        val result = withContext(Dispatchers.IO) { FetchAssessment(assessmentId).invoke() }
        if (result.success) {
            ToastHelper.showSuccess("已删除")
            // Runs only after a successful delete.
            K().w.B().O()
        } else {
            ToastHelper.showError("删除失败")
        }
}

/** The delete the report activity's confirm dialog (ReportCompletionLambda id 0) starts: its fragment deletes. */
class LoadProfileTask(val activity: cn.norbevia.mxjpad.feature.assessment.AssessmentReportActivity, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { activity.fragment?.deleteAssessment() }
}

/** The delete the report's confirm dialog (ChatStartAction id 0) starts. */
class DeleteCoroutine(val fragment: AssessmentReportFragment, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.deleteAssessment()
}
