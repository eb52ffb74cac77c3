/*
 * Posts a caller-built JSON service record to the service and returns an ApiResponse with success,
 * message, error and any data object the server sends back. The JSON given to the constructor is
 * sent unchanged. create hands the same object to the fresh instance, so changes made to it before
 * the call reach the request. invokeSuspend checks the HTTP status first, then parses the body.
 */
package app.api;

import java.util.regex.Pattern;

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
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import logs.LogHolder;
import responses.ResponseBody;

public final class ServiceRecordSaver extends SuspendLambda implements BinaryFunction {
    public final JSONObject data;
    public ServiceRecordSaver(JSONObject data, Continuation continuation) {
        super(continuation);
        this.data = data;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ServiceRecordSaver(this.data, continuation);
    }

    @Override
    public final Object apply2(Object scope, Object continuation) {
        return ((ServiceRecordSaver) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ApiResponse response;

        ResultKt.throwOnFailure(result);
        try {
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url("https://www.service.example/api/services/records");
            // The record is serialized with toString when invokeSuspend runs, so its content at
            // that moment is what gets sent.
            String requestText = this.data.toString();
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
                    // 401, 403, 404 and 500 to 599 return fixed messages at once without reading
                    // JSON. Other codes, including 400, are judged by the body's success field.
                    String statusError = code == 401 ? "登录已过期，请重新登录" : code == 403 ? "账号或密码错误，请重新登录" : code == 404 ? "请求的资源不存在" : 500 <= code && code < 600 ? "服务器暂时无法响应，请稍后重试" : null;
                    if (statusError != null) {
                        return new ApiResponse(false, null, statusError, 10);
                    }
                    JSONObject json = new JSONObject(responseText);
                    boolean success = json.optBoolean("success", false);
                    String message = json.optString("message");
                    // An empty string or the literal text null counts as absent, for message here
                    // and error below.
                    String messageValue = message.length() <= 0 || Intrinsics.areEqual(message, "null") ? null : message;
                    String error = json.optString("error");
                    String errorValue = error.length() <= 0 || Intrinsics.areEqual(error, "null") ? null : error;
                    // optJSONObject gives null when data is missing or is not an object, so the
                    // response's data can be null even on success.
                    return new ApiResponse(success, messageValue, errorValue, json.optJSONObject("data"));
                }
            }
            return new ApiResponse(false, null, "响应为空", 10);
        } catch (Exception e) {
            AppLogger appLogger = LogHolder.logger;
            Object[] logArgs = new Object[0];
            appLogger.getClass();
            AppLogger.error(logArgs);
            // Exceptions, including JSON parse errors, become a failure carrying the exception
            // message, or a fixed network-failure text when there is none.
            response = new ApiResponse(false, null, e.getMessage() == null ? "网络请求失败" : e.getMessage(), 10);
        }
        return response;
    }
}
