package app.assessment

import android.util.Log
import app.api.AiInterpretationSaver
import app.api.ApiClient
import app.api.ApiClient.run as call
import app.api.ApiResponse
import app.api.AssessmentCalculateResponse
import app.api.AssessmentConfigFetcher
import app.api.AssessmentConfigListResponse
import app.api.AssessmentDetailResponse
import app.api.AssessmentFullConfigResponse
import app.api.AssessmentListFetcher
import app.api.AssessmentListResponse
import app.api.AssessmentLoader
import app.api.AssessmentOverviewFetch
import app.api.AssessmentStatsResponse
import app.api.CalculateAssessment
import app.api.ClientPhotosLoader
import app.api.ClientPhotosResponse
import app.api.CreateAssessmentResponse
import app.api.DeleteAssessment
import app.api.FetchAssessmentConfigs
import app.api.SubmitAssessment

// The assessment calls the screens of this package make, each running one request class of app/api
// to its end on the calling thread (ApiClient.run): callers run them on Dispatchers.IO or inside a
// coroutine that may block.

internal fun loadConfigList(): AssessmentConfigListResponse = call(FetchAssessmentConfigs(null))
internal fun loadFullConfig(configId: Int): AssessmentFullConfigResponse = call(AssessmentConfigFetcher(configId, null))
internal fun calculateAssessment(configId: Int, answers: Map<String, Any>): AssessmentCalculateResponse =
    call(CalculateAssessment(configId, answers, null))
internal fun submitAssessment(clientId: Int, configId: Int, answers: Map<String, Any>, photoIds: List<Int>?): CreateAssessmentResponse =
    call(SubmitAssessment(clientId, configId, answers, photoIds, null))
internal fun loadClientPhotos(clientId: Int): ClientPhotosResponse = call(ClientPhotosLoader(clientId, null))
internal fun saveAiInterpretation(assessmentId: Int, aiMarkdown: String): ApiResponse = call(AiInterpretationSaver(assessmentId, aiMarkdown, null))

internal fun logE(e: Throwable, tag: String) { Log.e(tag, e.message, e) }
internal fun logW(tag: String, message: String) { Log.w(tag, message) }

/** The same calls under the names the report and list screens use (ApiMapper.getAssessmentById ...). */
internal object AssessmentApi {
    fun getAssessmentById(id: Int): AssessmentDetailResponse = call(AssessmentLoader(id, null))
    fun getClientPhotos(clientId: Int): ClientPhotosResponse = loadClientPhotos(clientId)
    fun deleteAssessment(id: Int): ApiResponse = call(DeleteAssessment(id, null))
    fun getAssessmentOverview(): AssessmentStatsResponse = call(AssessmentOverviewFetch(null))
    /** First page of 20 of my assessments whose client or config matches the keyword. */
    fun searchClients(keyword: String?): AssessmentListResponse = call(AssessmentListFetcher(1, 20, null, keyword, null))
    fun getHttpClient(): okhttp3.OkHttpClient = ApiClient.getHttpClient()
}
