/*
 * Sends a POST to the backend's account-delete path with the password and the confirmation text as
 * JSON, then maps the reply to an ApiResponse. create copies both strings into a fresh instance on
 * the given continuation, and apply2 runs it. invokeSuspend makes the blocking call through the
 * client from ApiMapper.getPrimaryValue(). Failures inside the request come back as an
 * unsuccessful ApiResponse with an error text.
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

public final class DeleteAccountRequest extends ContinuationImpl implements BinaryFunction {
    public final String password;
    public final String confirmation;

    public DeleteAccountRequest(String password, String confirmation, Continuation continuation) {
        super(continuation);
        this.password = password;
        this.confirmation = confirmation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteAccountRequest(this.password, this.confirmation, continuation);
    }

    @Override
    public final Object apply2(Object scope, Object completion) {
        return ((DeleteAccountRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ApiResponse response;
        try {
            // The body is {"password":…,"confirmation":…}. org.json's put removes a key whose
            // value is null, so a null argument leaves that field out.
            JSONObject payload = new JSONObject();
            payload.put("password", this.password);
            payload.put("confirmation", this.confirmation);
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/users/account/delete");
            String json = payload.toString();
            // A null JSON string would throw here, and the catch below would turn it into a failed
            // response.
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            builder.method("POST", RequestBodies.create(json, RequestBodies.mediaType("application/json")));
            HttpRequest request = builder.build();
            ResponseBody body = ApiMapper.getPrimaryValue().execute(request).response().body;
            if (body != null) {
                String text = body.string();
                if (text != null) {
                    JSONObject responseJson = new JSONObject(text);
                    // success and message are passed on as read; a missing message becomes an
                    // empty string.
                    boolean success = responseJson.optBoolean("success", false);
                    String message = responseJson.optString("message");
                    String error = responseJson.optString("error");
                    // An empty or missing error is replaced by a fixed text, even when success is
                    // true. An empty error is therefore not passed on.
                    String errorText = error.length() == 0
                            ? "\u6ce8\u9500\u5931\u8d25\uff0c\u8be5\u529f\u80fd\u53ef\u80fd\u672a\u542f\u7528" : error;
                    return new ApiResponse(success, message, errorText, 8);
                }
            }
            return new ApiResponse(false, null, "\u54cd\u5e94\u4e3a\u7a7a", 10);
        } catch (Exception e) {
            AppLogger.log(new Object[0]);
            String message;
            response = new ApiResponse(false, null,
                    (message = e.getMessage()) == null ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" : message, 10);
        }
        return response;
    }
}
