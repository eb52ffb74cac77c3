/*
 * Asks the service to save a quick analysis, optionally tied to a client, and maps the outcome to
 * an ApiResponse. invokeSuspend posts a small JSON body with a blocking call. Known HTTP error
 * statuses become fixed user-facing messages before any JSON is read. Thrown exceptions become
 * messages chosen by exception type.
 */
package app.api;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

import bodies.RequestBodies;
import continuation.Continuation;
import coroutineScope.CoroutineScope;
import coroutineSingletons.ApiDispatcher;
import coroutineSingletons.Unit;
import coroutines.SuspendLambda;
import functions.BinaryFunction;
import http.HttpRequest;
import http.HttpResponse;
import http.MediaTypes;
import http.RequestBuilder;
import kotlin.ResultKt;
import logging.AppLogger;
import logs.LogHolder;
import responses.ResponseBody;

public final class JalteRenSaver extends SuspendLambda implements BinaryFunction {
    public final int analysisId;
    public final Integer clientId;
    public JalteRenSaver(int analysisId, Integer clientId, Continuation continuation) {
        super(continuation);
        this.analysisId = analysisId;
        this.clientId = clientId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new JalteRenSaver(this.analysisId, this.clientId, continuation);
    }

    @Override
    public final Object apply2(Object scope, Object continuation) {
        return ((JalteRenSaver) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String errorMessage;
        ApiResponse response;

        // A failed resume result is rethrown here, outside the try block, so it does not become an
        // error response.
        ResultKt.throwOnFailure(result);
        try {
            JSONObject requestJson = new JSONObject();
            Integer clientId = this.clientId;
            // With a null clientId the body is the empty object {}; with 7 it is {"clientId":7}.
            if (clientId != null) {
                requestJson.put("clientId", clientId.intValue());
            }
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url("https://www.service.example/api/quick-analysis/" + this.analysisId + "/save");
            String requestText = requestJson.toString();
            Pattern mediaTypePattern = MediaTypes.PATTERN;
            requestBuilder.method("POST", RequestBodies.create(requestText, RequestBodies.getMediaType("application/json")));
            HttpRequest request = requestBuilder.build();
            ApiDispatcher dispatcher = ApiMapper.dispatcher;
            HttpResponse httpResponse = ApiMapper.getPrimaryValue().newCall(request).execute();
            ResponseBody body = httpResponse.body;
            if (body != null) {
                String responseText = body.string();
                if (responseText != null) {
                    int code = httpResponse.code;
                    // Status wins over the body: 401, 403, 404 and any code from 500 to 599 return
                    // a fixed message without parsing JSON, so 503 gives the server-unavailable
                    // text. Every other code, 400 included, falls through to the body. This check
                    // only runs when a body with text is present.
                    String statusError = code == 401 ? "登录已过期，请重新登录" : code == 403 ? "账号或密码错误，请重新登录" : code == 404 ? "请求的资源不存在" : 500 <= code && code < 600 ? "服务器暂时无法响应，请稍后重试" : null;
                    if (statusError != null) {
                        return new ApiResponse(false, null, statusError, 10);
                    }
                    JSONObject json = new JSONObject(responseText);
                    boolean success = json.optBoolean("success", false);
                    String message = json.optString("message");
                    String error = json.optString("error");
                    // optString gives an empty string for a missing key, which becomes null for
                    // both message and error.
                    return new ApiResponse(success, message.length() == 0 ? null : message, error.length() == 0 ? null : error, 8);
                }
            }
            return new ApiResponse(false, null, "响应为空", 10);
        } catch (Exception e) {
            AppLogger appLogger = LogHolder.logger;
            Object[] logArgs = new Object[0];
            appLogger.getClass();
            AppLogger.error(logArgs);

            // UnknownHostException, SocketTimeoutException and SSLException are all subclasses of
            // IOException. They must be tested before the general IOException branch, or their
            // specific messages would never be chosen.
            if (e instanceof UnknownHostException) {
                errorMessage = "网络无法连接，请检查 WiFi 或移动网络";
            } else if (e instanceof SocketTimeoutException) {
                errorMessage = "网络请求超时，请检查网络后重试";
            } else if (e instanceof SSLException) {
                errorMessage = "网络安全连接失败，请检查网络环境";
            } else if (e instanceof IOException) {
                errorMessage = "网络连接异常，请检查网络后重试";
            } else {
                errorMessage = e.getMessage();
                if (errorMessage == null) errorMessage = "操作失败，请稍后重试";
            }
            response = new ApiResponse(false, null, errorMessage, 10);
        }
        return response;
    }
}
