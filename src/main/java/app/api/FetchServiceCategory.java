/*
 * Fetches one service category by id and reduces the reply to an ApiResponse built from the
 * success flag, message and error; nothing else in the body is read. The request is set up by
 * RequestBuilder.applyDefaults rather than an explicit method call. Unlike the quick-analysis
 * fetches, no HTTP status code is checked, so an error status with a JSON body is parsed like any
 * other reply. Exceptions become a failed ApiResponse carrying the exception message.
 */
package app.api;

import continuation.Continuation;
import coroutineScope.CoroutineScope;
import coroutineSingletons.ApiDispatcher;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.RequestBuilder;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import log.LogHolder;
import logging.AppLogger;
import org.json.JSONObject;
import responses.ResponseBody;

public final class FetchServiceCategory extends ContinuationImpl implements BinaryFunction {
    /**
     * Captured id, which create passes on to each new instance.
     */
    public final int $categoryId;

    public FetchServiceCategory(int categoryId, Continuation continuation) {
        super(continuation);
        this.$categoryId = categoryId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchServiceCategory(this.$categoryId, continuation);
    }

    @Override
    public final Object apply2(Object scope, Object continuation) {
        return ((FetchServiceCategory)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        try {
            RequestBuilder builder = new RequestBuilder();
            // The id is appended as a path segment, so id 7 gives a path ending in
            // "/categories/7".
            builder.url("https://www.backend.example/api/services/categories/" + this.$categoryId);
            RequestBuilder.applyDefaults(builder);
            HttpRequest request = builder.build();
            ApiDispatcher clientDispatcher = ApiClient.ClientDispatcher;
            ResponseBody body = ApiClient.getClient().newCall(request).execute().body;
            String json;
            if (body != null) {
                json = body.string();
            } else {
                json = null;
            }

            // A null body skips parsing and returns the empty-response error.
            if (json != null) {
                JSONObject response = new JSONObject(json);
                boolean success = response.optBoolean("success", false);
                String message = response.optString("message");
                // optString falls back to "" for a missing key, so this check passes when
                // "message" is absent.
                Intrinsics.checkNotNull(message);
                // empty values and the literal "null" count as absent
                if (message.length() <= 0 || Intrinsics.areEqual(message, "null")) {
                    message = null;
                }

                String error = response.optString("error");
                Intrinsics.checkNotNull(error);
                // Error gets the same rule: an empty string or the literal "null" becomes null.
                if (error.length() <= 0 || Intrinsics.areEqual(error, "null")) {
                    error = null;
                }

                return new ApiResponse(success, message, error, 8);
            }

            return new ApiResponse(false, (String)null, "响应为空", 10);
        } catch (Exception e) {
            AppLogger.log(new Object[0]);
            // No network-specific messages here; the raw exception message is returned, or a short
            // failure word when it is null.
            String message = e.getMessage();
            if (message == null) {
                message = "失败";
            }

            return new ApiResponse(false, (String)null, message, 10);
        }
    }
}
