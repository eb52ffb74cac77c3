package app.api

import okhttp3.OkHttpClient
import okhttp3.Request

/** Source of a server-sent-events stream: the client and the request it is read from. */
abstract class ResultRepository(val sseClient: OkHttpClient, val sseRequest: Request)
