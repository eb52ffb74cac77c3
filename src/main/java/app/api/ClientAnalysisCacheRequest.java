/*
 * Fetches the cached analysis for one client with a GET request and folds the JSON reply into an
 * ApiResponse. apply2 is the entry point: it builds a fresh instance through create, carrying the
 * client id over to the new completion, then runs invokeSuspend with the unit value. Any exception
 * raised while building, sending or parsing the request becomes a failed response instead of
 * escaping. Only a failure passed in as the resume value is rethrown, because that check sits
 * before the try.
 */
package app.api;

import org.json.JSONObject;

import continuation.ResumeCallback;
import coroutineScope.TaskScope;
import coroutineSingletons.ApiDispatcher;
import coroutineSingletons.UnitValue;
import coroutines.SuspendBody;
import functions.BinaryFunction;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestBuilder;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import responses.ResponseBody;

public final class ClientAnalysisCacheRequest extends SuspendBody implements BinaryFunction {
    public final int clientId;

    public ClientAnalysisCacheRequest(int clientId, ResumeCallback completion) {
        super(completion);
        this.clientId = clientId;
    }

    @Override
    public final ResumeCallback create(Object obj, ResumeCallback completion) {
        return new ClientAnalysisCacheRequest(this.clientId, completion);
    }

    @Override
    public final Object apply2(Object coroutineScope, Object completion) {
        return ((ClientAnalysisCacheRequest) create((TaskScope) coroutineScope, (ResumeCallback) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiResponse fail;
        ResultKt.throwOnFailure(obj);
        try {
            RequestBuilder requestBuilder = new RequestBuilder();
            // The client id and a /cache suffix are appended to the fixed base path, so client id
            // 42 gives a path ending in 42/cache.
            StringBuilder sb = new StringBuilder("https://www.backend.example/api/ai/client-analysis/");
            sb.append(this.clientId);
            sb.append("/cache");
            String sb2 = sb.toString();
            requestBuilder.url(sb2);
            requestBuilder.get();
            HttpRequest request = requestBuilder.build();

            ApiDispatcher apiDispatcher = ApiMapper.primary;
            HttpResponse response = ApiMapper.getPrimaryValue().newCall(request).execute();
            ResponseBody responseBody = response.body;
            if (responseBody != null) {
                String responseText = responseBody.string();
                if (responseText != null) {
                    JSONObject root = new JSONObject(responseText);

                    // The outcome comes only from the JSON success flag, which defaults to false
                    // when absent; the HTTP status code is not consulted.
                    boolean success = root.optBoolean("success", false);
                    String message = root.optString("message");
                    Intrinsics.checkNotNull(message);
                    // optString yields an empty string for a missing key, so empty message and
                    // error texts are turned into null here.
                    message = message.length() <= 0 ? null : message;
                    String error = root.optString("error");
                    Intrinsics.checkNotNull(error);
                    error = error.length() <= 0 ? null : error;
                    JSONObject jSONObject = root.optJSONObject("data");

                    return new ApiResponse(success, message, error, jSONObject);
                }
            }


            int number = 10;

            String errorMessage = null;
            // Reached when either the body or its text is null.
            return new ApiResponse(false, errorMessage, "响应为空", number);


        } catch (Exception e) {
            AppLogger.error(new Object[0]);
            String localizedMessage = e.getMessage();

            if (localizedMessage == null) {
                localizedMessage = "失败";
            }

            fail = new ApiResponse(false, null, localizedMessage, 10);
            return fail;
        }
    }
}
