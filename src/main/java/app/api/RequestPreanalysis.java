/*
 * Coroutine body that requests an AI pre-analysis of one photo by posting a forceRefresh flag as
 * JSON, and converts every outcome into an AIPreanalysisResponse. It takes its client from
 * ApiMapper.secondaryLazy and checks the HTTP status before parsing the body. It also maps
 * exception types to user-facing network messages. The request blocks inside invokeSuspend, and
 * nothing is thrown to the caller.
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
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.regex.Pattern;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import network.ApiService;

import javax.net.ssl.SSLException;

import log.LogHolder;
import logging.AppLogger;
import org.json.JSONObject;
import responses.ResponseBody;
import scope.CoroutineScope;

public final class RequestPreanalysis extends SuspendLambda implements BinaryFunction {
    public final int $photoId;
    /**
     * Sent as the only field of the request body.
     */
    public final boolean $forceRefresh;

    /**
     * The continuation sits between the two captured values, and create passes them back in the
     * same order.
     */
    public RequestPreanalysis(int photoId, Continuation continuation, boolean forceRefresh) {
        super(continuation);
        this.$photoId = photoId;
        this.$forceRefresh = forceRefresh;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestPreanalysis(this.$photoId, continuation, this.$forceRefresh);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        return ((RequestPreanalysis) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("forceRefresh", this.$forceRefresh);
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/photos/" + this.$photoId + "/ai-preanalysis");
            String body = requestJson.toString();
            Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
            Pattern pattern = MediaTypes.typePattern;
            MediaTypes mediaType = RequestBodies.parse("application/json");
            builder.method("POST", RequestBodies.create(body, mediaType));
            // Obtained from ApiMapper.secondaryLazy rather than getPrimaryValue. The whole
            // response is kept so its status code can be read.
            Response response = ((ApiService) ApiMapper.secondaryLazy.getValue()).newCall(builder.build()).execute();
            ResponseBody responseBody = response.body;
            // The body is read before the status check, so an empty body wins over a status error;
            // a 500 with no body reports the empty-response message.
            String responseText = responseBody != null ? responseBody.string() : null;
            if (responseText == null) {
                return new AIPreanalysisResponse("响应为空");
            }
            // 401, 403, 404 and the range 500 to 599 map to fixed messages, and every other code
            // falls through to body parsing. For example, 502 takes the server-error branch, while
            // 400 is parsed as JSON.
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
                return new AIPreanalysisResponse(statusError);
            }
            JSONObject responseJson = new JSONObject(responseText);
            // A missing or non-object data field gives a null result instead of a parsed one.
            JSONObject dataJson = responseJson.optJSONObject("data");
            AIPreanalysis aiResult = dataJson != null ? ApiMapper.parseAiResult(dataJson) : null;
            boolean success = responseJson.optBoolean("success", false);
            String error = responseJson.optString("error");
            // An empty error string is stored as null; success defaults to false when absent.
            return new AIPreanalysisResponse(success, aiResult, error.length() != 0 ? error : null);
        } catch (Exception e) {
            LogHolder.logger.getClass();
            AppLogger.log(new Object[0]);
            // The order of the checks matters. UnknownHostException, SocketTimeoutException and
            // SSLException are all IOException subclasses, so they must be tested before the
            // general IOException branch. Other exceptions, such as JSON parse errors, keep their
            // own message.
            String errorMessage;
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
                if (errorMessage == null) {
                    errorMessage = "操作失败，请稍后重试";
                }
            }
            return new AIPreanalysisResponse(errorMessage);
        }
    }
}
