/*
 * Coroutine body that sends the captured JSON object as the new contents of one service record,
 * addressed by id in the path, and reports the outcome as an ApiResponse. The request runs
 * blocking inside invokeSuspend. After reading the body, it maps selected HTTP statuses to fixed
 * messages before any JSON parsing, then normalises the message and error texts. Exceptions never
 * escape; they become an unsuccessful response.
 */
package app.api;

import continuation.Continuation;
import core.Unit;
import coroutines.SuspendLambda;
import functions.BinaryFunction;
import http.MediaTypes;
import http.RequestBuilder;
import http.Response;
import httputil.RequestBodies;
import java.util.regex.Pattern;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import log.LogHolder;
import logging.AppLogger;
import org.json.JSONObject;
import responses.ResponseBody;
import scope.CoroutineScope;

public final class UpdateServiceRecord extends SuspendLambda implements BinaryFunction {
    public final int $recordId;
    /**
     * create passes this same object reference on, and toString reads its state only when the
     * request is built.
     */
    public final JSONObject $request;

    public UpdateServiceRecord(int recordId, JSONObject request, Continuation continuation) {
        super(continuation);
        this.$recordId = recordId;
        this.$request = request;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateServiceRecord(this.$recordId, this.$request, continuation);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        return ((UpdateServiceRecord) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/services/records/" + this.$recordId);
            JSONObject requestJson = this.$request;
            String body = requestJson.toString();
            // toString on a JSONObject is expected to be non-null; the check throws into the catch
            // below otherwise.
            Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
            Pattern pattern = MediaTypes.typePattern;
            MediaTypes mediaType = RequestBodies.parse("application/json");
            builder.body(RequestBodies.create(body, mediaType));
            Response response = ApiMapper.getPrimaryValue().newCall(builder.build()).execute();
            ResponseBody responseBody = response.body;
            // Read before the status check, so an empty body is reported as empty even for a 401
            // or 5xx status.
            String responseText = responseBody != null ? responseBody.string() : null;
            if (responseText == null) {
                return new ApiResponse(false, (String) null, "响应为空", 10);
            }
            // 401, 403, 404 and the range 500 to 599 give fixed messages; any other code, for
            // example 409, goes on to JSON parsing.
            int code = response.code;
            String statusError;
            if (code == 401) {
                statusError = "登录已过期，请重新登录";
            } else if (code == 403) {
                statusError = "账号或密码错误，请重新登录";
            } else if (code == 404) {
                statusError = "请求的资源不存在";
            } else if (500 <= code && code < 600) {
                statusError = "服务器暂时无法响应，请稍后重试";
            } else {
                statusError = null;
            }
            if (statusError != null) {
                return new ApiResponse(false, (String) null, statusError, 10);
            }
            JSONObject responseJson = new JSONObject(responseText);
            // A reply lacking success counts as failed, even with a 200 status.
            boolean success = responseJson.optBoolean("success", false);
            String message = responseJson.optString("message");
            String error = responseJson.optString("error");
            // The server may send the literal text "null" for absent values
            return new ApiResponse(success,
                    message.length() <= 0 || Intrinsics.areEqual(message, "null") ? null : message,
                    error.length() <= 0 || Intrinsics.areEqual(error, "null") ? null : error, 8);
        } catch (Exception e) {
            LogHolder.logger.getClass();
            AppLogger.log(new Object[0]);
            String message = e.getMessage();
            return new ApiResponse(false, (String) null, message == null ? "网络请求失败" : message, 10);
        }
    }
}
