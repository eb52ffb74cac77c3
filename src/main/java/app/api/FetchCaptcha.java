/*
 * Requests a new captcha and wraps its id and image text in a CaptchaResponse. create and invoke
 * follow the same pattern as the other calls, and every exception becomes a failed response whose
 * error is the exception message or a fixed fallback text.
 */
package app.api;

import continuation.Continuation;
import coroutineSingletons.Lazy;
import coroutineSingletons.Unit;
import coroutines.SuspendLambda;
import functions.Function2;
import http.RequestBuilder;
import kotlin.ResultKt;
import logging.AppLogger;
import logs.LogHolder;
import request.Request;
import responses.ResponseBody;

import org.json.JSONObject;

public final class FetchCaptcha extends SuspendLambda implements Function2 {
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchCaptcha(completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchCaptcha) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object source) {
        ResultKt.throwOnFailure(source);
        CaptchaResponse response;
        try {
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/captcha/generate");
            builder.get();
            Request request = builder.build();
            Lazy clientLazy = ApiClient.httpClientLazy;
            ResponseBody responseBody = ApiClient.getHttpClient().newCall(request).execute().body;
            if (responseBody != null) {
                String body = responseBody.string();
                if (body != null) {
                    JSONObject object = new JSONObject(body);
                    boolean success = object.optBoolean("success", false);
                    CaptchaData captcha;
                    // has() is also true for a JSON null value. getJSONObject then throws, and the
                    // catch turns that reply into a failed response.
                    if (object.has("data")) {
                        JSONObject data = object.getJSONObject("data");
                        // captchaId is required, because getString throws when it is missing.
                        // captchaSvg is optional and becomes an empty string when absent.
                        String captchaId = data.getString("captchaId");
                        String captchaSvg = data.optString("captchaSvg");
                        captcha = new CaptchaData(captchaId, captchaSvg);
                    } else {
                        captcha = null;
                    }
                    // The error is passed on exactly as optString returns it. A reply without an
                    // error key therefore carries an empty string rather than null.
                    String error = object.optString("error");
                    return new CaptchaResponse(success, captcha, error);
                }
            }
            return new CaptchaResponse("\u54cd\u5e94\u4e3a\u7a7a");
        } catch (Exception e) {
            Object[] args = new Object[0];
            AppLogger.log(args);
            String message = e.getMessage();
            String error = message == null ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" : message;
            response = new CaptchaResponse(error);
        }
        return response;
    }

    public FetchCaptcha(Continuation completion) {
        super(completion);
    }
}
