/*
 * Suspendable block that fetches the analysis identified by analysisId and returns an ApiResponse
 * for both outcomes. apply2 uses create to make a fresh copy bound to the given continuation, then
 * runs invokeSuspend on it with NoValue.INSTANCE. invokeSuspend makes a blocking HTTP call through
 * ApiClient's shared client. It maps error statuses and exceptions thrown inside its try block to
 * fixed user-facing messages; otherwise it reads success, message and error from the JSON body.
 */
package app.api;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

import app.lang.Checks;
import app.log.AppLogger;
import app.logging.LogHolder;
import continuation.Resumable;
import coroutineScope.TaskScope;
import coroutineSingletons.ClientDispatcher;
import coroutineSingletons.NoValue;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestBuilder;
import responses.ResponseBody;

public final class JalteRen extends SuspendBlock implements BinaryFunction {
    public final int analysisId;

    public JalteRen(int analysisId, Resumable continuation) {
        super(continuation);
        this.analysisId = analysisId;
    }

    @Override
    public final Resumable create(Object original, Resumable continuation) {
        return new JalteRen(analysisId, continuation);
    }

    @Override
    public final Object apply2(Object scope, Object continuation) {
        return ((JalteRen) create((TaskScope) scope, (Resumable) continuation)).invokeSuspend(NoValue.INSTANCE);
    }

    /**
     * 作用：发送请求并把结果转成业务层可直接消费的响应对象。
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        try {
            RequestBuilder builder = new RequestBuilder();
            // analysisId is appended as the last path segment of a fixed endpoint.
            builder.url("https://www.quickapp.example/api/quick-analysis/" + analysisId);
            RequestBuilder.applyDefaults(builder);
            HttpRequest request = builder.build();

            ClientDispatcher clientDispatcher = ApiClient.clientDispatcher;
            HttpResponse response = ApiClient.httpClient().newCall(request).execute();
            ResponseBody body = response.body;
            String text = body == null ? null : body.readText();
            // When there is no body, the status code is never examined and the empty-response
            // error below is returned instead.
            if (text != null) {
                int status = response.code;
                String error = null;
                // Only 401, 403, 404 and 500 to 599 map to fixed messages, and these return
                // without reading the body; a 502, for example, fails here. Every other code,
                // including other 4xx codes, goes on to be parsed as JSON.
                if (status == 401) {
                    error = "登录已过期，请重新登录";
                } else if (status == 403) {
                    error = "账号或密码错误，请重新登录";
                } else if (status == 404) {
                    error = "请求的资源不存在";
                } else if (500 <= status && status < 600) {
                    error = "服务器暂时无法响应，请稍后重试";
                }

                if (error != null) {
                    return new ApiResponse(false, null, error, 10);
                }
                JSONObject json = new JSONObject(text);
                // A missing success key reads as false.
                boolean success = json.optBoolean("success", false);
                String message = json.optString("message");
                // optString yields an empty string for a missing key, so an empty message or error
                // is normalised to null.
                if (message.length() == 0) {
                    message = null;
                }
                String error2 = json.optString("error");
                if (error2.length() == 0) {
                    error2 = null;
                }
                return new ApiResponse(success, message, error2, 8);
            }
            return new ApiResponse(false, null, "响应为空", 10);
        } catch (Exception exception) {
            AppLogger logger = LogHolder.logger;
            Object[] args = new Object[0];
            logger.getClass();
            AppLogger.log(args);
            String error;
            // Order matters: UnknownHostException, SocketTimeoutException and SSLException are all
            // IOException subclasses, so the generic IOException check has to stay after them.
            if (exception instanceof UnknownHostException) {
                error = "网络无法连接，请检查 WiFi 或移动网络";
            } else if (exception instanceof SocketTimeoutException) {
                error = "网络请求超时，请检查网络后重试";
            } else if (exception instanceof SSLException) {
                error = "网络安全连接失败，请检查网络环境";
            } else if (exception instanceof IOException) {
                error = "网络连接异常，请检查网络后重试";
            } else {
                error = exception.getMessage();
                if (error == null) {
                    error = "操作失败，请稍后重试";
                }
            }
            return new ApiResponse(false, null, error, 10);
        }
    }
}
