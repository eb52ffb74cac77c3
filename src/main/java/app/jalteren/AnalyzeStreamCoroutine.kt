/*
 * Posts the image URL and config key as JSON to the streaming analysis endpoint, asking for
 * server-sent events, and hands each event of the flow to a StreamEventHandler bound to the view
 * model. AnalyzeCoroutine wraps this call and ignores its scope and completion arguments.
 */
package app.jalteren

import app.api.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.api.SseStream
import kotlinx.coroutines.CoroutineScope

suspend fun analyzeStream(
    imageUrl: String,
    configKey: String,
    viewModel: AnalysisViewModel
) {
    val body = JSONObject().apply {
        put("imageUrl", imageUrl)
        put("configKey", configKey)
    }.toString()

    val request = Request.Builder()
        .url("https://api.analysis-service.example/api/quick-analysis/analyze-stream")
        .method("POST", body.toRequestBody("application/json".toMediaType()))
        .addHeader("Accept", "text/event-stream")
        .build()

    // collect suspends until the stream ends, so the calling coroutine stays busy for the whole
    // analysis.
    SseStream(ApiClient.httpClient(), request).asFlow().collect(StreamEventHandler(0, viewModel))
}

class AnalyzeCoroutine(
    private val imageUrl: String,
    private val configKey: String,
    private val viewModel: AnalysisViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = analyzeStream(imageUrl, configKey, viewModel)
}
