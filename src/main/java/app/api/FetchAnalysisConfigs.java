/*
 * Loads the quick-analysis config list with a synchronous GET on the shared ApiClient client.
 * create and apply2 build a fresh instance each time the body starts and run invokeSuspend with
 * Unit. invokeSuspend reads the body, turns 401, 403, 404 and 5xx into error responses, and parses
 * the "data" array into JalteRenConfig items. Caught exceptions are turned into messages. The
 * class has no fields, so nothing carries over between runs.
 */
package app.api;

import continuation.Continuation;
import coroutineScope.CoroutineScope;
import coroutineSingletons.ApiDispatcher;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestBuilder;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import javax.net.ssl.SSLException;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import log.LogHolder;
import logging.AppLogger;
import org.json.JSONArray;
import org.json.JSONObject;
import responses.ResponseBody;

/**
 * Coroutine body that loads the quick-analysis configs list; network, HTTP-status and parse
 * failures all come back as a JalteRenConfigsResponse carrying an error string.
 */
public final class FetchAnalysisConfigs extends ContinuationImpl implements BinaryFunction {
    public FetchAnalysisConfigs(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored because the body takes no input; each call returns a new
        // continuation tied to the given parent.
        return new FetchAnalysisConfigs(continuation);
    }

    @Override
    public final Object apply2(Object scope, Object continuation) {
        // Entry point for starting the body: it casts the arguments, builds a fresh copy and runs
        // it at once with Unit as the resumed value.
        return ((FetchAnalysisConfigs)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any request is made.
        ResultKt.throwOnFailure(result);

        try {
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/quick-analysis/configs");
            builder.get();
            HttpRequest request = builder.build();
            ApiDispatcher clientDispatcher = ApiClient.ClientDispatcher;
            // Network errors thrown by this synchronous call go straight to the catch block below.
            HttpResponse response = ApiClient.getClient().newCall(request).execute();
            ResponseBody body = response.body;
            String json;
            if (body != null) {
                json = body.string();
            } else {
                json = null;
            }

            // A missing body skips the status check and the parsing, and falls through to the
            // empty-response error.
            if (json != null) {
                int code = response.code;
                String noError = null;
                // map HTTP failure codes to user-facing messages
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
                    return new JalteRenConfigsResponse(statusError);
                }

                // Text that is not a JSON object throws here. The catch block then returns the
                // exception's own message, because it is not an IOException.
                JSONObject root = new JSONObject(json);
                JSONArray data = root.optJSONArray("data");
                ArrayList configs = new ArrayList();
                // A missing or non-array "data" leaves the list empty instead of failing.
                if (data != null) {
                    int length = data.length();

                    for (int index = 0; index < length; ++index) {
                        // An element that is not an object throws, which drops the whole list into
                        // the catch block.
                        JSONObject item = data.getJSONObject(index);
                        int id = item.optInt("id");
                        String name = item.optString("name");
                        Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                        String key = item.optString("key");
                        Intrinsics.checkNotNullExpressionValue(key, "optString(...)");
                        String description = item.optString("description");
                        // optString returns "" for a missing key, so an absent description becomes
                        // null. Name and key stay "", and optInt gives 0 for a missing id.
                        if (description.length() == 0) {
                            description = null;
                        }

                        // "is_active" wins when present; otherwise "isActive" is used, defaulting
                        // to true. For example {"isActive":false} gives false and {} gives true.
                        boolean active = item.optBoolean("is_active", item.optBoolean("isActive", true));
                        configs.add(new JalteRenConfig(id, name, key, description, active));
                    }
                }

                // success defaults to false, but the parsed configs are still returned alongside
                // it.
                boolean success = root.optBoolean("success", false);
                String error = root.optString("error");
                if (error.length() == 0) {
                    error = noError;
                }

                return new JalteRenConfigsResponse(success, configs, error);
            }

            return new JalteRenConfigsResponse("响应为空");
        } catch (Exception e) {
            // The logger gets no arguments, so the exception itself is not recorded through this
            // call.
            AppLogger.log(new Object[0]);
            String message;
            // The three specific subclasses must be tested before IOException, which covers all of
            // them. For example, a SocketTimeoutException gets the timeout message, not the
            // generic one.
            if (e instanceof UnknownHostException) {
                message = "网络无法连接，请检查 WiFi 或移动网络";
            } else if (e instanceof SocketTimeoutException) {
                message = "网络请求超时，请检查网络后重试";
            } else if (e instanceof SSLException) {
                message = "网络安全连接失败，请检查网络环境";
            } else if (e instanceof IOException) {
                message = "网络连接异常，请检查网络后重试";
            } else {
                // Non-IO failures, such as JSON errors, return their own message, or a generic
                // retry text when it is null.
                message = e.getMessage();
                if (message == null) {
                    message = "操作失败，请稍后重试";
                }
            }

            return new JalteRenConfigsResponse(message);
        }
    }
}
