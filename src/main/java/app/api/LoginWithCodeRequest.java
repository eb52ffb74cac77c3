/*
 * Logs a user in with a phone number and a code by posting both to the login endpoint and handing
 * the reply to ApiMapper.parseLoginResponse. apply2 creates a fresh instance through create that
 * carries phone and code to the new completion, then runs invokeSuspend with the unit value.
 * Exceptions during the call become a failed LoginResponse carrying the exception message or a
 * fixed fallback text. A failure passed in as the resume value is rethrown before the try.
 */
package app.api;

import java.util.regex.Pattern;

import org.json.JSONObject;

import bodies.RequestBodies;
import continuation.ResumeCallback;
import coroutineScope.TaskScope;
import coroutineSingletons.ApiDispatcher;
import coroutineSingletons.UnitValue;
import coroutines.SuspendBody;
import functions.BinaryFunction;
import http.HttpRequest;
import http.HttpResponse;
import http.MediaTypes;
import http.RequestBuilder;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import responses.ResponseBody;

public final class LoginWithCodeRequest extends SuspendBody implements BinaryFunction {

    public final String phone;
    public final String code;

    public LoginWithCodeRequest(String phone, String code, ResumeCallback continuation) {
        super(continuation);
        this.phone = phone;
        this.code = code;
    }

    @Override
    public final ResumeCallback create(Object obj, ResumeCallback continuation) {
        return new LoginWithCodeRequest(this.phone, this.code, continuation);
    }

    @Override
    public final Object apply2(Object coroutineScope, Object continuation) {
        return ((LoginWithCodeRequest) create((TaskScope) coroutineScope, (ResumeCallback) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object currentValue) {
        LoginResponse newValue;

        ResultKt.throwOnFailure(currentValue);
        try {
            JSONObject json = new JSONObject();
            json.put("phone", this.phone);
            json.put("code", this.code);
            // The platform value is fixed, so every login made through this class identifies
            // itself the same way.
            json.put("platform", "android_pad");
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url("https://www.backend.example/api/auth/login-with-code");
            String jsonString = json.toString();
            Intrinsics.checkNotNullExpressionValue(jsonString, "toString(...)");
            Pattern pattern = MediaTypes.mediaType;
            requestBuilder.method("POST", RequestBodies.create(jsonString, RequestBodies.parseMediaType("application/json")));
            HttpRequest request = requestBuilder.build();
            ApiDispatcher apiDispatcher = ApiMapper.primary;
            HttpResponse response = ApiMapper.getPrimaryValue().newCall(request).execute();
            ResponseBody responseBody = response.body;
            if (responseBody != null) {
                String responseText = responseBody.string();
                if (responseText != null) {
                    // Unlike the other requests in this package, the HTTP status code is passed
                    // along with the text, so interpreting both is left to the parser.
                    return ApiMapper.parseLoginResponse(response.code, responseText);
                }
            }
            // A missing body and a null body text both end here with a failed response.
            newValue = new LoginResponse(false, "响应为空", null, 10);
            return newValue;

        } catch (Exception e) {
            AppLogger.error(new Object[0]);
            String message = e.getMessage();

            // The fixed text replaces the message only when the exception has none.
            if (message == null) {
                message = "网络请求失败";
            }

            newValue = new LoginResponse(false, message, null, 10);
            return newValue;
        }
    }
}
