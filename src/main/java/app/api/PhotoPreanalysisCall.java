/*
 * Requests the AI pre-analysis for one photo with a GET and returns it as an
 * AIPreanalysisResponse, as one coroutine step. apply2 creates a fresh instance that carries the
 * photo ID and runs invokeSuspend immediately; the blocking execute call means no suspension
 * happens. If the reply has a data object, it is handed to ApiClient.parsePreanalysis. Failures
 * become fixed user-facing messages chosen by exception type.
 */
package app.api;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

import app.log.AppLogger;
import app.log.LogHolder;
import app.util.KotlinHelpers;
import continuation.Continuation;
import coroutineScope.CoroutineScope;
import coroutineSingletons.LazyHolder;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.RequestBuilder;
import responses.ResponseBody;

/**
 * 照片 AI 预分析 API Call
 */
public final class PhotoPreanalysisCall extends ContinuationImpl implements BinaryFunction {
    /**
     * Photo ID placed in the request path between the photos segment and the ai-preanalysis
     * suffix.
     */
    public final int $photoId;

    public PhotoPreanalysisCall(int photoId, Continuation continuation) {
        super(continuation);
        this.$photoId = photoId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PhotoPreanalysisCall(this.$photoId, continuation);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        return ((PhotoPreanalysisCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinHelpers.throwOnFailure(obj);
        AIPreanalysisResponse preanalysisResponse;
        try {
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url("https://www.photo-service.example/api/photos/" + this.$photoId + "/ai-preanalysis");
            requestBuilder.get();
            HttpRequest request = requestBuilder.build();
            ResponseBody responseBody = ApiClient.getHttpClient().newCall(request).execute().body;
            if (responseBody != null) {
                String responseText = responseBody.string();
                if (responseText != null) {
                    JSONObject responseJson = new JSONObject(responseText);
                    JSONObject dataJson = responseJson.optJSONObject("data");
                    // Parsing is delegated and only runs when data is a JSON object; otherwise
                    // preanalysis stays null even if success is true.
                    AIPreanalysis preanalysis = dataJson != null ? ApiClient.parsePreanalysis(dataJson) : null;
                    boolean success = responseJson.optBoolean("success", false);
                    String errorText = responseJson.optString("error");
                    // An empty or missing error string becomes null, so error is either null or
                    // non-empty.
                    String error = errorText.length() != 0 ? errorText : null;
                    return new AIPreanalysisResponse(success, preanalysis, error);
                }
            }
            // Reached when there is no body or no text.
            return new AIPreanalysisResponse("\u54cd\u5e94\u4e3a\u7a7a");
        } catch (Exception e) {
            AppLogger logger = LogHolder.logger;
            Object[] args = new Object[0];
            logger.getClass();
            AppLogger.error(args);
            String message;
            // The order matters here. UnknownHostException, SocketTimeoutException and
            // SSLException are all IOException subclasses, so the generic IOException branch must
            // come last or the specific messages would never be chosen.
            if (e instanceof UnknownHostException) {
                message = "\u7f51\u7edc\u65e0\u6cd5\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5 WiFi \u6216\u79fb\u52a8\u7f51\u7edc";
            } else if (e instanceof SocketTimeoutException) {
                message = "\u7f51\u7edc\u8bf7\u6c42\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5";
            } else if (e instanceof SSLException) {
                message = "\u7f51\u7edc\u5b89\u5168\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u73af\u5883";
            } else if (e instanceof IOException) {
                message = "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5";
            } else {
                // Anything outside IOException, such as a JSON parse error, uses its own message,
                // with a fixed fallback when that message is null.
                message = e.getMessage();
                if (message == null) {
                    message = "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
                }
            }
            preanalysisResponse = new AIPreanalysisResponse(message);
        }
        return preanalysisResponse;
    }
}
