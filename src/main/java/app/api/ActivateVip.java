/*
 * Runs one VIP activation as a coroutine body. It posts the captured activation code as JSON to
 * the backend and turns the reply, or any exception, into an ActivationResponse instead of
 * throwing. create copies the captured code into a fresh instance bound to a new continuation, and
 * apply2 chains create with invokeSuspend. invokeSuspend makes a blocking network call with no
 * suspension point, so the whole request finishes inside that one call.
 */
package app.api;

import continuation.Continuation;
import core.Unit;
import coroutines.SuspendLambda;
import functions.BinaryFunction;
import http.MediaTypes;
import http.RequestBuilder;
import httputil.RequestBodies;
import intrinsics.Intrinsics;
import java.util.regex.Pattern;
import log.LogHolder;
import logging.AppLogger;
import org.json.JSONObject;
import responses.ResponseBody;
import scope.CoroutineScope;

public final class ActivateVip extends SuspendLambda implements BinaryFunction {
    /**
     * Activation code captured when the coroutine is built; it is sent unchanged as the "code"
     * field of the request body.
     */
    public final String $activationCode;

    public ActivateVip(String activationCode, Continuation continuation) {
        super(continuation);
        this.$activationCode = activationCode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivateVip(this.$activationCode, continuation);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        // The scope argument is only cast, never used. Each call runs a new instance, so captured
        // state is not shared between runs.
        return ((ActivateVip) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any request is built.
        Intrinsics.throwOnFailure(obj);
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("code", this.$activationCode);
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/vip/activate");
            String body = requestJson.toString();
            Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
            Pattern pattern = MediaTypes.typePattern;
            MediaTypes mediaType = RequestBodies.parse("application/json");
            builder.method("POST", RequestBodies.create(body, mediaType));
            // Uses ApiMapper's primary client; execute blocks until the response arrives, and a
            // null body is handled just below.
            ResponseBody responseBody = ApiMapper.getPrimaryValue().newCall(builder.build()).execute().body;
            String responseText = responseBody != null ? responseBody.string() : null;
            if (responseText == null) {
                return new ActivationResponse("响应为空");
            }
            JSONObject responseJson = new JSONObject(responseText);
            // A missing success field counts as false.
            boolean success = responseJson.optBoolean("success", false);
            // optString yields an empty string rather than null for an absent message or error
            // key, so the response may hold empty strings.
            return new ActivationResponse(responseJson.optString("message"), responseJson.optString("error"), success);
        } catch (Exception e) {
            LogHolder.logger.getClass();
            AppLogger.log(new Object[0]);
            String message = e.getMessage();
            // Falls back to a fixed failure message when the exception carries none.
            return new ActivationResponse(message == null ? "激活失败" : message);
        }
    }
}
