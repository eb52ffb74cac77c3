/*
 * Sends a request to one photo's ai-preanalysis path and reports the outcome as an ApiResponse.
 * create copies the photo id into a fresh instance on the given continuation, and apply2 runs it.
 * invokeSuspend calls synchronously through the client from ApiMapper.getPrimaryValue().
 * Exceptions inside the request map to fixed error texts chosen by exception type rather than
 * being thrown.
 */
package app.api;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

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

public final class PhotoPreanalysisRequest extends ContinuationImpl implements BinaryFunction {
    public final int photoId;

    public PhotoPreanalysisRequest(int photoId, Continuation continuation) {
        super(continuation);
        this.photoId = photoId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PhotoPreanalysisRequest(this.photoId, continuation);
    }

    @Override
    public final Object apply2(Object scope, Object completion) {
        return ((PhotoPreanalysisRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ApiResponse response;
        try {
            RequestBuilder builder = new RequestBuilder();
            // For photoId 42 the path is /api/photos/42/ai-preanalysis. The HTTP method is left to
            // RequestBuilder.applyDefaults; nothing here sets one.
            builder.url("https://www.backend.example/api/photos/" + this.photoId + "/ai-preanalysis");
            RequestBuilder.applyDefaults(builder);
            HttpRequest request = builder.build();
            ResponseBody body = ApiMapper.getPrimaryValue().execute(request).response().body;
            if (body != null) {
                String text = body.string();
                if (text != null) {
                    JSONObject json = new JSONObject(text);
                    boolean success = json.optBoolean("success", false);
                    String error = json.optString("error");
                    // An empty or missing error becomes null, so a blank error is reported as no
                    // error at all.
                    String errorOrNull = error.length() == 0 ? null : error;
                    // the trailing int selects which constructor defaults apply
                    return new ApiResponse(success, null, errorOrNull, 10);
                }
            }
            return new ApiResponse(false, null, "\u54cd\u5e94\u4e3a\u7a7a", 10);
        } catch (Exception e) {
            AppLogger.log(new Object[0]);
            String message;
            // UnknownHostException, SocketTimeoutException and SSLException are all IOException
            // subclasses. They must be tested before the IOException branch, or they would get its
            // generic text.
            if (e instanceof UnknownHostException) {
                message = "\u7f51\u7edc\u65e0\u6cd5\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5 WiFi \u6216\u79fb\u52a8\u7f51\u7edc";
            } else if (e instanceof SocketTimeoutException) {
                message = "\u7f51\u7edc\u8bf7\u6c42\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5";
            } else if (e instanceof SSLException) {
                message = "\u7f51\u7edc\u5b89\u5168\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u73af\u5883";
            } else if (e instanceof IOException) {
                message = "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5";
            } else {
                // Exceptions that are not IOExceptions keep their own message, or get a fixed text
                // when they have none.
                message = e.getMessage();
                if (message == null) {
                    message = "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
                }
            }
            response = new ApiResponse(false, null, message, 10);
        }
        return response;
    }
}
