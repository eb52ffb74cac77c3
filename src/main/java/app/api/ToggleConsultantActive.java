/*
 * Sets one consultant's active flag by POSTing a JSON body with the isActive key to that
 * consultant's toggle endpoint, and maps the reply to an ApiResponse. It uses the same create and
 * apply2 pattern as the other request blocks, with the call running synchronously in
 * invokeSuspend. Failures in the try block are logged and returned as a failed response.
 */
package app.api;

import bodies.RequestBodies;
import continuation.Continuation;
import coroutineScope.CoroutineScope;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.RequestBuilder;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import org.json.JSONObject;
import responses.ResponseBody;

public final class ToggleConsultantActive extends ContinuationImpl implements BinaryFunction {
    /**
     * The desired state that is sent, not the current one. Each instance always sends this fixed
     * value.
     */
    public final boolean isActive;
    public final int consultantId;

    /**
     * Takes the id before the continuation and the flag after it. create passes them back in that
     * same order.
     */
    public ToggleConsultantActive(final int consultantId, Continuation completion, final boolean isActive) {
        super(completion);
        this.isActive = isActive;
        this.consultantId = consultantId;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new ToggleConsultantActive(this.consultantId, completion,
                this.isActive);
    }

    @Override
    public final Object apply2(final Object value, final Object value2) {
        return ((ToggleConsultantActive) this.create((CoroutineScope) value,
                (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        ApiResponse response;
        try {
            // A boolean put yields a JSON true or false literal, not a string.
            JSONObject object = new JSONObject().put("isActive", this.isActive);
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/services/beauty-consultants/" + this.consultantId + "/toggle");
            String json = object.toString();
            builder.method("POST", RequestBodies.create(json, RequestBodies.parseMediaType("application/json")));
            HttpRequest request = builder.build();
            ResponseBody body = ApiClient.httpClient().newCall(request).execute().body;
            if (body != null) {
                String text = body.string();
                if (text != null) {
                    JSONObject responseJson = new JSONObject(text);
                    boolean success = responseJson.optBoolean("success", false);
                    String message = responseJson.optString("message");
                    // Besides empty text, the four-letter text null is also treated as absent. For
                    // example, "null" becomes null while "ok" stays "ok". The error below is
                    // handled the same way.
                    String messageOrNull = message.length() <= 0 || Intrinsics.areEqual(message, "null") ? null : message;
                    String error = responseJson.optString("error");
                    String errorOrNull = error.length() <= 0 || Intrinsics.areEqual(error, "null") ? null : error;
                    return new ApiResponse(success, messageOrNull, errorOrNull, 8);
                }
            }
            return new ApiResponse(false, null, "\u54cd\u5e94\u4e3a\u7a7a", 10);
        } catch (Exception e) {
            AppLogger.log(new Object[0]);
            String message = e.getMessage();
            // The fallback error text used here is a different constant from the one used when the
            // body is missing.
            response = new ApiResponse(false, null, message == null ? "\u5931\u8d25" : message, 10);
        }
        return response;
    }
}
