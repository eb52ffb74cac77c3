/*
 * Posts a new beauty consultant to the backend as JSON and turns the reply into an ApiResponse.
 * create copies name and phone into a fresh instance bound to the given continuation, and invoke
 * runs that copy's invokeSuspend with Unit. Any exception while building, sending or parsing is
 * caught and reported as a failed ApiResponse instead of escaping to the caller.
 */
package app.api;

import bodies.RequestBodies;
import continuation.Continuation;
import coroutineSingletons.Lazy;
import coroutineSingletons.Unit;
import coroutines.SuspendLambda;
import functions.Function2;
import http.MediaTypes;
import http.RequestBuilder;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import logs.LogHolder;
import request.Request;
import responses.ResponseBody;

import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Coroutine that creates a beauty consultant and always returns an ApiResponse.
 */
public final class CreateBeautyConsultant extends SuspendLambda implements Function2 {
    public final String name;
    public final String phone;

    public CreateBeautyConsultant(String name, String phone, Continuation completion) {
        super(completion);
        this.name = name;
        this.phone = phone;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CreateBeautyConsultant(name, phone, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CreateBeautyConsultant) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object source) {
        // A failure handed in on resumption is rethrown before any request is built.
        ResultKt.throwOnFailure(source);
        ApiResponse response;
        try {
            JSONObject object = new JSONObject().put("name", name);
            String phone = this.phone;
            // A null phone leaves the key out of the body entirely rather than sending a JSON
            // null.
            if (phone != null) {
                object.put("phone", phone);
            }
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/services/beauty-consultants");
            String json = object.toString();
            Pattern pattern = MediaTypes.TYPE_PATTERN;
            builder.method("POST", RequestBodies.create(json, RequestBodies.parseMediaType("application/json")));
            Request request = builder.build();
            Lazy clientLazy = ApiClient.httpClientLazy;
            // The HTTP client comes from ApiClient and is shared by all the calls here. The call
            // runs inside this method, and only the body of the response is used, not its status
            // code.
            ResponseBody responseBody = ApiClient.getHttpClient().newCall(request).execute().body;
            if (responseBody != null) {
                String body = responseBody.string();
                if (body != null) {
                    JSONObject result = new JSONObject(body);
                    boolean success = result.optBoolean("success", false);
                    String messageValue = result.optString("message");
                    // org.json's optString yields an empty string for a missing key and the text
                    // "null" for a JSON null. Both cases become a Java null here, and the same
                    // check is applied to error.
                    String message = messageValue.length() <= 0 || Intrinsics.areEqual(messageValue, "null") ? null : messageValue;
                    String errorValue = result.optString("error");
                    String error = errorValue.length() <= 0 || Intrinsics.areEqual(errorValue, "null") ? null : errorValue;
                    JSONObject data = result.optJSONObject("data");
                    return new ApiResponse(success, message, error, data);
                }
            }
            // A reply with no body or no body text becomes a failed response with a fixed error
            // text and no message.
            return new ApiResponse(false, null, "\u54cd\u5e94\u4e3a\u7a7a", 10);
        } catch (Exception e) {
            Object[] args = new Object[0];
            AppLogger.log(args);
            String message;
            // The exception's own message becomes the error; only when that is null is a fixed
            // fallback text used.
            response = new ApiResponse(false, null, (message = e.getMessage()) == null ? "\u5931\u8d25" : message, 10);
        }
        return response;
    }
}
