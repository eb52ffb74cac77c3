package app.client

import app.api.AssessmentListLoader
import app.api.AssessmentListResponse
import app.api.ClientFetcher
import app.api.ClientResponse
import app.api.HealthCheckListResponse
import app.api.ListClientReports
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The loader ClientDetailViewModel.loadClient starts. */
class Loader(private val viewModel: ClientDetailViewModel, private val clientId: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AnalysisPipelineCoroutine(viewModel, clientId)
}

/** The client itself. */
suspend fun FetchCount(clientId: Int): ClientResponse = withContext(Dispatchers.IO, ClientFetcher(clientId, null))

/** The client's assessments (first page). */
suspend fun FetchPreview(clientId: Int): AssessmentListResponse =
    withContext(Dispatchers.IO, AssessmentListLoader(1, 50, clientId, null))

/** The client's health-check reports, first page. */
suspend fun FetchPage(clientId: Int): HealthCheckListResponse =
    withContext(Dispatchers.IO, ListClientReports(clientId, 1, 50, null))
