/*
 * Asks the backend's SMS send-code path to send a code, POSTing the phone number, a captcha id and
 * the captcha text as JSON. create copies the three strings into a fresh instance on the given
 * continuation, and apply2 runs it. invokeSuspend makes the call synchronously through the client
 * from ApiMapper.getPrimaryValue(). Failures inside the request return an unsuccessful ApiResponse
 * with an error text.
 */
package app.api;

import org.json.JSONObject;

import bodies.RequestBodies;
import http.HttpRequest;
import continuation.Continuation;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import coroutineScope.CoroutineScope;
import coroutineSingletons.Unit;
import http.RequestBuilder;
import logging.AppLogger;
import responses.ResponseBody;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class SendSmsCodeRequest extends ContinuationImpl implements BinaryFunction {
    public final String phone;
    public final String captchaId;
    public final String captchaText;

    public SendSmsCodeRequest(String phone, String captchaId, String captchaText, Continuation continuation) {
        super(continuation);
        this.phone = phone;
        this.captchaId = captchaId;
        this.captchaText = captchaText;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendSmsCodeRequest(this.phone, this.captchaId, this.captchaText, continuation);
    }

    @Override
    public final Object apply2(Object scope, Object completion) {
        return ((SendSmsCodeRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ApiResponse response;
        try {
            JSONObject payload = new JSONObject();
            // A null value removes that key from the JSONObject, so the payload then lacks the
            // field instead of carrying null.
            payload.put("phone", this.phone);
            payload.put("captchaId", this.captchaId);
            payload.put("captchaText", this.captchaText);
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/sms/send-code");
            String json = payload.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            builder.method("POST", RequestBodies.create(json, RequestBodies.mediaType("application/json")));
            HttpRequest request = builder.build();
            ResponseBody body = ApiMapper.getPrimaryValue().execute(request).response().body;
            if (body != null) {
                String text = body.string();
                if (text != null) {
                    JSONObject responseJson = new JSONObject(text);
                    // message and error pass through unchanged, and a missing key gives an empty
                    // string. Unlike the delete and preanalysis requests, this one neither
                    // replaces nor nulls an empty error.
                    return new ApiResponse(responseJson.optBoolean("success", false), responseJson.optString("message"),
                            responseJson.optString("error"), 8);
                }
            }
            // Reached when the body or its text is null.
            return new ApiResponse(false, null, "\u54cd\u5e94\u4e3a\u7a7a", 10);
        } catch (Exception e) {
            AppLogger.log(new Object[0]);
            String message;
            // An exception with no message falls back to a fixed network-failure text.
            response = new ApiResponse(false, null,
                    (message = e.getMessage()) == null ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" : message, 10);
        }
        return response;
    }
}
