/*
 * Turns one blocking OkHttp call into a flow of payloads. It emits an empty payload first, then a
 * Chunk for each non-empty data: line, and Idle when [DONE] arrives. It emits ErrorState instead
 * on an HTTP failure, a missing body or an exception. SseStream exposes this through asFlow, which
 * moves the blocking call and reads onto the IO dispatcher.
 */
package app.api

import app.text.AppLogger
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.channelFlow

/**
 * 读取 SSE 流，按 `data:` 行逐条发送状态。
 */
private fun ResultRepository.safeSse(): Flow<BasePayload> = channelFlow {
        try {
            // Emitted before the request executes, so collectors get a first value even while the
            // call blocks or if it fails.
            send(EmptyPayload.DEFAULT)
            val response = sseClient.newCall(sseRequest).execute()
            response.use { res ->
                val code = res.code
                if (!res.isSuccessful) {
                    val errBody = try {
                        // The error body is cut to 300 characters for the log, and a failure while
                        // reading it gives null so the HTTP error is still reported.
                        res.body?.string()?.take(300)
                    } catch (e: Exception) {
                        null
                    }
                    AppLogger.e("SSE 连接失败: HTTP $code ${sseRequest.method} ${sseRequest.url} $errBody")
                    send(ErrorState(IOException("SSE 连接失败: HTTP $code")))
                    return@use
                }
                val body = res.body
                if (body == null) {
                    send(ErrorState(IOException("SSE 响应体为空")))
                    return@use
                }
                val reader = body.source()
                while (true) {
                    val line = reader.readUtf8Line() ?: break
                    // Blank lines separate SSE events and are skipped; lines without the data:
                    // prefix, such as event: or id:, are ignored.
                    if (line.isEmpty()) continue
                    if (line.startsWith("data:")) {
                        val data = line.removePrefix("data:").trimStart()
                        when {
                            // [DONE] ends the loop after Idle; if the stream closes without it,
                            // the loop ends at a null line and no Idle is sent.
                            data == "[DONE]" -> {
                                send(Idle.INSTANCE)
                                break
                            }
                            data.isNotEmpty() -> send(Chunk(data))
                        }
                    }
                }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown so that cancellation is not turned into an ErrorState by the generic catch
            // below.
            throw e
        } catch (e: Exception) {
            AppLogger.e(e)
            send(ErrorState(e))
        }
    }

/** One SSE call: the stream is read on the IO dispatcher and collected where asFlow() is collected. */
class SseStream(client: OkHttpClient, request: Request) : ResultRepository(client, request) {
    fun asFlow(): Flow<BasePayload> = safeSse().flowOn(Dispatchers.IO)
}
