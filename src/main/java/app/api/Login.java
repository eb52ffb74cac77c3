/*
 * Sends the phone number and password as a JSON login request and hands the HTTP status code and
 * raw body to ApiClient.parseLoginResponse. create copies both credentials into a fresh instance
 * for the continuation, and invoke runs it with Unit. An empty body or any exception becomes a
 * failed LoginResponse.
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
import http.Response;
import kotlin.ResultKt;
import logging.AppLogger;
import logs.LogHolder;
import request.Request;
import responses.ResponseBody;

import java.util.regex.Pattern;

import org.json.JSONObject;

public final class Login extends SuspendLambda implements Function2 {
    public final String phone;
    public final String password;

    public Login(String phone, String password, Continuation completion) {
        super(completion);
        this.phone = phone;
        this.password = password;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new Login(phone, password, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((Login) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object source) {
        ResultKt.throwOnFailure(source);
        LoginResponse loginResponse;
        try {
            JSONObject object = new JSONObject();
            String phone = this.phone;
            String password = this.password;
            object.put("phone", phone);
            object.put("password", password);
            // Every login carries the fixed platform value "android_pad" alongside the
            // credentials.
            object.put("platform", "android_pad");
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/auth/login");
            String json = object.toString();
            Pattern pattern = MediaTypes.TYPE_PATTERN;
            builder.method("POST", RequestBodies.create(json, RequestBodies.parseMediaType("application/json")));
            Request request = builder.build();
            Lazy clientLazy = ApiClient.httpClientLazy;
            // The whole Response is kept, not just its body, because the parser also needs the
            // status code.
            Response response = ApiClient.getHttpClient().newCall(request).execute();
            ResponseBody responseBody = response.body;
            if (responseBody != null) {
                String body = responseBody.string();
                if (body != null) {
                    // The interpretation of the status code and the body belongs entirely to
                    // ApiClient.parseLoginResponse.
                    return ApiClient.parseLoginResponse(response.code, body);
                }
            }
            // Defaults 10 sets bits 8 and 2. In LoginResponse, bit 8 nulls data and bit 2 has no
            // effect, while bit 4 is unset, so the fixed error text is kept.
            return new LoginResponse(false, "\u54cd\u5e94\u4e3a\u7a7a", null, 10);
        } catch (Exception e) {
            Object[] args = new Object[0];
            AppLogger.log(args);
            String message;
            // The exception message becomes the error, or a fixed text when the message is null.
            // Defaults 10 again keeps that error and nulls data.
            loginResponse = new LoginResponse(false, (message = e.getMessage()) == null ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" : message,
                    null, 10);
        }
        return loginResponse;
    }
}
