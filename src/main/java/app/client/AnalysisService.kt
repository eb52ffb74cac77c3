package app.client

import android.content.Context
import android.widget.Toast
import app.api.ApiClient
import app.api.ApiResponse
import app.api.ClientAnalysisCacheFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** The customer AI analysis of CustomerAnalysisDialog: the server-sent stream and the cached result. */
object AnalysisService {
    /**
     * POSTs .../client-analysis/{id}/analyze-stream and hands each "chunk" event's content to
     * onMessage on the main thread, then calls onComplete (or onError with the reason).
     */
    fun streamAnalyze(clientId: Int, onMessage: (String) -> Unit, onComplete: () -> Unit, onError: (String) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    val request = Request.Builder()
                        .url("https://www.app-backend.example/api/ai/client-analysis/$clientId/analyze-stream")
                        .post(ByteArray(0).toRequestBody(null))
                        .build()
                    ApiClient.getClient().newCall(request).execute().use { response ->
                        val source = response.body?.source() ?: throw IllegalStateException("响应为空")
                        if (!response.isSuccessful) throw IllegalStateException("分析失败（${response.code}）")
                        while (true) {
                            val line = source.readUtf8Line() ?: break
                            if (!line.startsWith("data:")) continue
                            val data = line.removePrefix("data:").trim()
                            if (data.isEmpty()) continue
                            if (data == "[DONE]") break
                            val event = JSONObject(data)
                            when (event.optString("type")) {
                                "done" -> break
                                "error" -> throw IllegalStateException(event.optString("error", "分析失败"))
                                else -> event.optString("content").takeIf { it.isNotEmpty() }?.let {
                                    withContext(Dispatchers.Main) { onMessage(it) }
                                }
                            }
                        }
                    }
                }
                onComplete()
            } catch (e: Exception) {
                onError(e.message ?: "网络请求失败")
            }
        }
    }

    /** The analysis text of a cache reply's data, or null when there is none. */
    fun getCachedAnalysis(data: JSONObject): String? =
        data.optString("analysis").ifEmpty { data.optString("content") }.ifEmpty { null }
}

/** Deletes the client's stored AI analysis; true when the server confirms. */
suspend fun DeleteClientPhotos(clientId: Int): Boolean =
    (withContext(Dispatchers.IO, ClientAnalysisCacheFetcher(clientId, null)) as ApiResponse).success

object ToastUtil {
    fun showShort(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
