/*
 * A coroutine body that removes one assessment by id over HTTP and converts the JSON reply into an
 * ApiResponse. apply2 uses create to build a fresh instance tied to the given continuation, then
 * runs invokeSuspend at once with Unit. The request runs synchronously through execute. Failures
 * inside the try block are caught, logged and returned as a failed response carrying the exception
 * text or a fixed fallback.
 */
package app.api;

import continuation.Continuation;
import coroutineScope.CoroutineScope;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.RequestBuilder;
import kotlin.ResultKt;
import logging.AppLogger;
import org.json.JSONObject;
import responses.ResponseBody;

/**
 * Suspend block that sends DELETE for a single assessment and maps the JSON reply to an
 * ApiResponse.
 */
public final class DeleteAssessment extends ContinuationImpl implements BinaryFunction {
    /**
     * Appended to the endpoint path unchecked, so zero or negative ids are sent as they are.
     */
    public final int assessmentId;

    public DeleteAssessment(final int assessmentId, final Continuation completion) {
        super(completion);
        this.assessmentId = assessmentId;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // Carries over only the assessment id. The scope argument is ignored.
        return new DeleteAssessment(this.assessmentId, completion);
    }

    @Override
    public final Object apply2(final Object value, final Object value2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException
        // before any request is made.
        return ((DeleteAssessment) this.create((CoroutineScope) value,
                (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the resumed result holds a failure. This happens outside the try, so such an
        // error is not turned into a failed response.
        ResultKt.throwOnFailure(result);
        ApiResponse response;
        try {
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/assessment/" + this.assessmentId);
            RequestBuilder.delete(builder);
            HttpRequest request = builder.build();
            // Blocks the current thread until the server replies or the call throws.
            ResponseBody body = ApiClient.httpClient().newCall(request).execute().body;
            if (body != null) {
                String text = body.string();
                if (text != null) {
                    JSONObject responseJson = new JSONObject(text);
                    // A missing success key counts as false.
                    boolean success = responseJson.optBoolean("success", false);
                    String message = responseJson.optString("message");
                    // optString returns an empty string for a missing key, so an absent or empty
                    // message becomes null. The same holds for the error two lines below.
                    String messageOrNull = message.length() <= 0 ? null : message;
                    String error = responseJson.optString("error");
                    String errorOrNull = error.length() <= 0 ? null : error;
                    return new ApiResponse(success, messageOrNull, errorOrNull, 8);
                }
            }
            // Flag 10 (2|8) clears only the message; bit 4 is clear, so the error argument passed
            // here is kept.
            return new ApiResponse(false, null, "\u54cd\u5e94\u4e3a\u7a7a", 10);
        } catch (Exception e) {
            AppLogger.log(new Object[0]);
            // Uses the exception's message as the error text, and the fixed fallback string only
            // when that message is null.
            String message = e.getMessage();
            response = new ApiResponse(false, null,
                    message == null ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" : message, 10);
        }
        return response;
    }
}
