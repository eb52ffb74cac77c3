/*
 * Uploads a bitmap as a JPEG file in a multipart form and maps the server's reply into a
 * CloudUploadResponse, as one coroutine step. invokeSuspend works in two stages inside a labeled
 * block: first it builds the body, then it sends it and reads the reply. An exception in either
 * stage is stored in failure and falls through to shared code after the block, which picks a
 * message by exception type. When a progress listener is given, the body is wrapped so progress
 * reaches it. Known HTTP error codes short-circuit to fixed messages before any JSON is parsed.
 */
package app.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

import app.http.MultipartBody;
import app.http.MultipartBuilder;
import app.http.RequestBodies;
import app.http.RequestBody;
import app.log.AppLogger;
import app.log.LogHolder;
import app.util.KotlinHelpers;
import continuation.Continuation;
import coroutineScope.CoroutineScope;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import functions.UnaryFunction;
import http.HttpRequest;
import http.HttpResponse;
import http.MediaTypes;
import http.RequestBuilder;
import network.ApiService;
import okhttp3.MultipartBody.Part;
import okhttp3.internal.Util;
import responses.ResponseBody;

/**
 * 上传照片API Call
 */
public final class UploadPhotoCall extends ContinuationImpl implements BinaryFunction {
    /**
     * Source image; it is compressed in full into memory before anything is sent.
     */
    public final Bitmap $bitmap;
    /**
     * Used both to name the uploaded file and as the timestamp form field.
     */
    public final long $timestamp;
    /**
     * This field and the next two are optional form values, each added only when non-null.
     */
    public final String $deviceLabel;
    public final String $deviceType;
    public final String $deviceResolution;
    /**
     * Progress listener. It may be null, in which case the plain multipart body is sent and no
     * progress is reported.
     */
    public final UnaryFunction $listener;

    public UploadPhotoCall(Bitmap bitmap, long timestamp, String deviceLabel, String deviceType, String deviceResolution, UnaryFunction listener, Continuation continuation) {
        super(continuation);
        this.$bitmap = bitmap;
        this.$timestamp = timestamp;
        this.$deviceLabel = deviceLabel;
        this.$deviceType = deviceType;
        this.$deviceResolution = deviceResolution;
        this.$listener = listener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadPhotoCall(this.$bitmap, this.$timestamp, this.$deviceLabel, this.$deviceType, this.$deviceResolution, this.$listener, continuation);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        return ((UploadPhotoCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long timestamp = this.$timestamp;
        KotlinHelpers.throwOnFailure(obj);
        Throwable failure;
        // Success paths return from inside this block. Only the two catch handlers leave it with
        // failure set, which brings control to the error mapping after it.
        failed: {
            RequestBody requestBody;
            MultipartBody multipartBody;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Encodes as JPEG at quality 95 into an in-memory buffer, so the whole encoded
                // image is held as one byte array.
                this.$bitmap.compress(Bitmap.CompressFormat.JPEG, 95, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                AppLogger logger = LogHolder.logger;
                int length = byteArray.length;
                Object[] args = new Object[0];
                logger.getClass();
                AppLogger.debug(args);
                MultipartBuilder multipartBuilder = new MultipartBuilder();
                multipartBuilder.setType(MultipartBody.FORM);
                // For example, timestamp 42 gives the file name photo_42.jpg.
                String fileName = "photo_" + timestamp + ".jpg";
                Pattern pattern = MediaTypes.pattern;
                MediaTypes mediaType = RequestBodies.parseMediaType("image/jpeg");
                int byteCount = byteArray.length;
                // Offset 0 and a count equal to the array length mean this bounds check always
                // passes here.
                Util.checkOffsetAndCount(byteArray.length, 0, byteCount);
                // The image travels under the form field name image, with the JPEG media type.
                Part part = RequestBodies.createFormPart("image", fileName, new http.RequestBody(mediaType, byteArray, byteCount, 0));
                // Added straight to the builder's parts list instead of through addFormDataPart.
                multipartBuilder.parts.add(part);
                multipartBuilder.addFormDataPart("timestamp", String.valueOf(timestamp));
                String deviceLabel = this.$deviceLabel;
                if (deviceLabel != null) {
                    multipartBuilder.addFormDataPart("deviceLabel", deviceLabel);
                }
                String deviceType = this.$deviceType;
                if (deviceType != null) {
                    multipartBuilder.addFormDataPart("deviceType", deviceType);
                }
                String deviceResolution = this.$deviceResolution;
                if (deviceResolution != null) {
                    multipartBuilder.addFormDataPart("deviceResolution", deviceResolution);
                }
                multipartBody = multipartBuilder.build();
                requestBody = multipartBody;
            } catch (Exception exception) {
                failure = exception;
                // Jumps past the sending stage straight to the shared error mapping.
                break failed;
            }
            UnaryFunction listener = this.$listener;
            try {
                if (listener != null) {
                    // Wrap the body so that upload progress reaches the listener
                    SafeCallWrapper progressCallback = new SafeCallWrapper(0, listener);
                    // Wraps multipartBody, the unwrapped body, so the progress wrapper is applied
                    // only once.
                    requestBody = new ProgressRequestBody(multipartBody, progressCallback);
                }
                RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.url("https://www.photo-service.example/api/photos/user-upload-file");
                requestBuilder.method("POST", requestBody);
                HttpRequest request = requestBuilder.build();
                // Uses the client held by ApiClient's lazy delegate, not the getHttpClient used by
                // the other calls; execute blocks until the reply arrives.
                HttpResponse response = ((ApiService) ApiClient.okhttpLazy$delegate.getValue()).newCall(request).execute();
                if (listener != null) {
                    // 100 is reported as soon as execute returns, before the status code or body
                    // is examined, so a rejected upload can still reach 100.
                    listener.apply(new Integer(100));
                }
                ResponseBody responseBody = response.body;
                if (responseBody != null) {
                    // The body text is read before the status check, so error replies are consumed
                    // too.
                    String responseText = responseBody.string();
                    if (responseText != null) {
                        int code = response.code;
                        String statusMessage;
                        // 401, 403, 404 and any 5xx each map to a fixed message and return without
                        // parsing JSON. Every other code, 400 and 2xx included, goes on to the
                        // JSON parse. For example, 502 satisfies 500 <= 502 < 600 and gets the 5xx
                        // message.
                        if (code == 401) {
                            statusMessage = "\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
                        } else if (code == 403) {
                            statusMessage = "\u8d26\u53f7\u6216\u5bc6\u7801\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
                        } else if (code == 404) {
                            statusMessage = "\u8bf7\u6c42\u7684\u8d44\u6e90\u4e0d\u5b58\u5728";
                        } else if (500 <= code && code < 600) {
                            statusMessage = "\u670d\u52a1\u5668\u6682\u65f6\u65e0\u6cd5\u54cd\u5e94\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
                        } else {
                            statusMessage = null;
                        }
                        if (statusMessage != null) {
                            return new CloudUploadResponse(statusMessage);
                        }
                        JSONObject responseJson = new JSONObject(responseText);
                        boolean success = responseJson.optBoolean("success", false);
                        String errorText = responseJson.optString("error");
                        // An empty error is replaced with a fixed message even when success is
                        // true, so callers must read success rather than the presence of an error.
                        String error = errorText.length() == 0 ? "\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
                                : errorText;
                        String filename = responseJson.optString("filename");
                        String url = responseJson.optString("url");
                        String thumbnailUrl = responseJson.optString("thumbnailUrl");
                        // optLong gives 0 when id is missing or not numeric, so a reply without an
                        // id yields a boxed 0, never null.
                        long id = responseJson.optLong("id");
                        Long boxedId = new Long(id);
                        String responseTimestamp = responseJson.optString("timestamp");
                        return new CloudUploadResponse(success, error, filename, url, thumbnailUrl, boxedId, responseTimestamp);
                    }
                }
                // Reached when the response has no body or no text.
                return new CloudUploadResponse("\u670d\u52a1\u5668\u54cd\u5e94\u4e3a\u7a7a");
            } catch (Exception exception) {
                failure = exception;
            }
        }
        AppLogger logger = LogHolder.logger;
        Object[] args = new Object[0];
        logger.getClass();
        AppLogger.error(args);
        String message;
        // As in the pre-analysis call, the three specific IOException subclasses are tested before
        // IOException itself, since each would otherwise match the generic branch.
        if (failure instanceof UnknownHostException) {
            message = "\u7f51\u7edc\u65e0\u6cd5\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5 WiFi \u6216\u79fb\u52a8\u7f51\u7edc";
        } else if (failure instanceof SocketTimeoutException) {
            message = "\u7f51\u7edc\u8bf7\u6c42\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5";
        } else if (failure instanceof SSLException) {
            message = "\u7f51\u7edc\u5b89\u5168\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u73af\u5883";
        } else if (failure instanceof IOException) {
            message = "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5";
        } else {
            // Non-IO failures, including bitmap compression or JSON errors, use their own message,
            // with a fixed fallback.
            message = failure.getMessage();
            if (message == null) {
                message = "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
            }
        }
        return new CloudUploadResponse(message);
    }
}
