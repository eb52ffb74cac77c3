/*
 * Fetches one service item by id and returns only success, message and error as an ApiResponse;
 * the item fields in the body are not read. The request is set up by RequestBuilder.applyDefaults,
 * and the HTTP status is never inspected, so only the JSON flags decide success. Any exception,
 * including invalid JSON, is turned into a failed ApiResponse with the exception message.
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

public final class FetchServiceItem extends ContinuationImpl implements BinaryFunction {
    /**
     * The item id captured when the body is built, carried into each copy by create.
     */
    public final int $itemId;

    public FetchServiceItem(int itemId, Continuation continuation) {
        super(continuation);
        this.$itemId = itemId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchServiceItem(this.$itemId, continuation);
    }

    @Override
    public final Object apply2(Object scope, Object continuation) {
        return ((FetchServiceItem)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        try {
            RequestBuilder builder = new RequestBuilder();
            // The id becomes the last path segment; id 12 gives a path ending in "/items/12".
            builder.url("https://www.backend.example/api/services/items/" + this.$itemId);
            RequestBuilder.applyDefaults(builder);
            HttpRequest request = builder.build();
            ApiDispatcher clientDispatcher = ApiClient.ClientDispatcher;
            ResponseBody body = ApiClient.getClient().newCall(request).execute().body;
            String json;
            // Without a body, json stays null and the empty-response error is returned.
            if (body != null) {
                json = body.string();
            } else {
                json = null;
            }

            if (json != null) {
                JSONObject response = new JSONObject(json);
                boolean success = response.optBoolean("success", false);
                String message = response.optString("message");
                // Passes when "message" is absent, because optString returns "" rather than null.
                Intrinsics.checkNotNull(message);
                // empty values and the literal "null" count as absent
                if (message.length() <= 0 || Intrinsics.areEqual(message, "null")) {
                    message = null;
                }

                String error = response.optString("error");
                Intrinsics.checkNotNull(error);
                // An empty string or the literal "null" counts as no error, just as it does for
                // message above.
                if (error.length() <= 0 || Intrinsics.areEqual(error, "null")) {
                    error = null;
                }

                // success defaults to false when the key is absent, so a reply without it counts
                // as a failure.
                return new ApiResponse(success, message, error, 8);
            }

            return new ApiResponse(false, (String)null, "响应为空", 10);
        } catch (Exception e) {
            AppLogger.log(new Object[0]);
            // Any failure, network or parse, is reported with its raw message, or a short failure
            // word when the message is null.
            String message = e.getMessage();
            if (message == null) {
                message = "失败";
            }

            return new ApiResponse(false, (String)null, message, 10);
        }
    }
}
