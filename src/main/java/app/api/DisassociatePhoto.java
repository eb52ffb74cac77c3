/*
 * Coroutine body that asks the backend to unlink a photo from a client, with both ids placed in
 * the request path and an empty JSON body, and reports the result as an ApiResponse. The request
 * runs blocking inside invokeSuspend. Empty replies and exceptions become unsuccessful responses,
 * while a parsed reply carries its success flag and its message and error texts.
 */
package app.api;

import continuation.Continuation;
import core.Unit;
import coroutines.SuspendLambda;
import functions.BinaryFunction;
import http.MediaTypes;
import http.RequestBuilder;
import httputil.RequestBodies;
import java.util.regex.Pattern;
import kotlin.ResultKt;
import log.LogHolder;
import logging.AppLogger;
import org.json.JSONObject;
import responses.ResponseBody;
import scope.CoroutineScope;

public final class DisassociatePhoto extends SuspendLambda implements BinaryFunction {
    /**
     * The photo id goes before the disassociate segment and the client id after it; photo 7 and
     * client 3 give .../7/disassociate/3.
     */
    public final int $photoId;
    public final int $clientId;

    public DisassociatePhoto(int photoId, int clientId, Continuation continuation) {
        super(continuation);
        this.$photoId = photoId;
        this.$clientId = clientId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DisassociatePhoto(this.$photoId, this.$clientId, continuation);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        return ((DisassociatePhoto) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/client-photos/" + this.$photoId + "/disassociate/" + this.$clientId);
            Pattern pattern = MediaTypes.typePattern;
            MediaTypes mediaType = RequestBodies.parse("application/json");
            // The body is an empty string tagged as JSON; the ids travel only in the path.
            builder.body(RequestBodies.create("", mediaType));
            ResponseBody responseBody = ApiMapper.getPrimaryValue().newCall(builder.build()).execute().body;
            // A null body is turned into the fixed empty-response error rather than an exception.
            String responseText = responseBody != null ? responseBody.string() : null;
            if (responseText == null) {
                return new ApiResponse(false, (String) null, "响应为空", 10);
            }
            JSONObject responseJson = new JSONObject(responseText);
            // A reply without a success field counts as failed.
            boolean success = responseJson.optBoolean("success", false);
            String message = responseJson.optString("message");
            String error = responseJson.optString("error");
            // optString returns an empty string for a missing key, so an empty message or error is
            // turned into null before it reaches the response.
            return new ApiResponse(success, message.length() <= 0 ? null : message, error.length() <= 0 ? null : error, 8);
        } catch (Exception e) {
            LogHolder.logger.getClass();
            AppLogger.log(new Object[0]);
            String message = e.getMessage();
            return new ApiResponse(false, (String) null, message == null ? "网络请求失败" : message, 10);
        }
    }
}
