/*
 * Uploads a JPEG as a multipart form with a single part named image and maps the reply to a
 * JalteRenUploadResponse. l builds the multipart body by hand with a random UUID as boundary,
 * posts it through ApiMapper.secondaryClient rather than the primary client the other requests
 * use, then checks the HTTP status before reading JSON. Known status codes and network exception
 * types become fixed user-facing messages; b and i rebind and run the step just as the other
 * request classes do.
 */
package app.api;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

/**
 * POST /api/quick-analysis/upload
 * Content-Type: multipart/form-data (field: image)
 * 解析 data { url, cosKey?, size? }
 */
public final class UploadJalteRenPhoto extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Uploads JPEG bytes as one multipart part named image; the result is always a
     * JalteRenUploadResponse and never an exception.
     */
    public final byte[] imageBytes;

    public UploadJalteRenPhoto(byte[] imageBytes, w4.e_2 continuation) {
        super(continuation);
        // imageBytes is kept by reference, and b passes the same array to each rebound copy.
        this.imageBytes = imageBytes;
    }

    @Override
    public final w4.e_2 b(Object value, w4.e_2 continuation) {
        return new UploadJalteRenPhoto(imageBytes, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((UploadJalteRenPhoto) b(scope, (w4.e_2) continuation)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object result) {
        h4.a_2.b0(result);
        try {
            // A fresh UUID per call gives each upload its own boundary text, encoded as UTF-8
            // bytes.
            String boundaryText = UUID.randomUUID().toString();
            okio.ByteString byteStringConstant = okio.ByteString.EMPTY;
            okio.ByteString boundary = okio.ByteString.encodeUtf8(boundaryText);
            t5.v_2 otherType = t5.y_2.f;
            ArrayList parts = new ArrayList<>();
            t5.v_2 formType = t5.y_2.g;
            // Requires the form type's b field to be "multipart"; otherwise the
            // IllegalArgumentException is caught below and its message becomes the error.
            if (!h4.a_2.d(formType.b, "multipart")) {
                throw new IllegalArgumentException("multipart != " + formType);
            }
            byte[] bytes = this.imageBytes;
            Pattern pattern = t5.v_2.d;
            t5.v_2 imageType = bodies.RequestBodies.parseMediaType("image/jpeg");
            int length = bytes.length;
            // Checks offset 0 and count length against the array size before the whole array is
            // wrapped as the image part with file name image.jpg.
            okhttp3.internal.Util.checkOffsetAndCount(bytes.length, 0, length);
            parts.add(app.http.RequestBodies.createFormPart("image", "image.jpg", new http.RequestBody(imageType, bytes, length, 0)));
            if (parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            List immutableParts = okhttp3.internal.Util.toImmutableList(parts);
            t5.y_2 body = new t5.y_2(boundary, formType, immutableParts);
            t5.c0_2 builder = new t5.c0_2();
            builder.i("https://app.service.example/api/quick-analysis/upload");
            builder.g("POST", body);
            j.w_2 request = builder.b();
            t5.f0_2 response = ((t5.a0_2) ApiMapper.secondaryClient.getValue()).a(request).f();
            p2.o_2 responseBody = response.k;
            if (responseBody != null) {
                String json = responseBody.k();
                if (json != null) {
                    // The status code is read only once body text exists; a reply with no body
                    // falls through to the empty-response failure whatever its status.
                    int code = response.h;
                    String noError = null;
                    String statusHint;
                    if (code == 401) {
                        statusHint = "登录已过期，请重新登录";
                    } else if (code == 403) {
                        statusHint = "账号或密码错误，请重新登录";
                    } else if (code == 404) {
                        statusHint = "请求的资源不存在";
                    } else if (500 <= code && code < 600) {
                        statusHint = "服务器暂时无法响应，请稍后重试";
                    } else {
                        statusHint = null;
                    }
                    // 状态码有对应提示时直接返回，不再解析响应体
                    if (statusHint != null) {
                        return new JalteRenUploadResponse(statusHint);
                    }
                    JSONObject root = new JSONObject(json);
                    JSONObject data = root.optJSONObject("data");
                    JalteRenUploadData uploadData;
                    if (data != null) {
                        String url = data.optString("url");
                        String cosKey = data.optString("cosKey");
                        // An empty cosKey becomes null; url is kept even when empty.
                        if (cosKey.length() == 0) {
                            cosKey = null;
                        }
                        Long size;
                        // size is set only when the key is present; optLong then gives 0 for a
                        // value that is not a number.
                        if (data.has("size")) {
                            long sizeValue = data.optLong("size");
                            size = new Long(sizeValue);
                        } else {
                            size = null;
                        }
                        uploadData = new JalteRenUploadData(url, cosKey, size);
                    } else {
                        uploadData = null;
                    }
                    boolean success = root.optBoolean("success", false);
                    String errorText = root.optString("error");
                    // Any non-empty error text is kept as is.
                    String error = errorText.length() != 0 ? errorText : noError;
                    return new JalteRenUploadResponse(success, uploadData, error);
                }
            }
            return new JalteRenUploadResponse("响应为空");
        } catch (Exception e) {
            o3.f_2 logger = p6.a_2.a;
            Object[] args = new Object[0];
            logger.getClass();
            o3.f_2.f(args);
            String message;
            // UnknownHostException, SocketTimeoutException and SSLException are all IOExceptions,
            // so the generic IOException branch must stay after them or it would catch them first.
            if (e instanceof UnknownHostException) {
                message = "网络无法连接，请检查 WiFi 或移动网络";
            } else if (e instanceof SocketTimeoutException) {
                message = "网络请求超时，请检查网络后重试";
            } else if (e instanceof SSLException) {
                message = "网络安全连接失败，请检查网络环境";
            } else if (e instanceof IOException) {
                message = "网络连接异常，请检查网络后重试";
            } else {
                // Non-IO failures, such as a JSON parse error or the multipart check, show their
                // own message, or a generic fallback when that message is null.
                message = e.getMessage();
                if (message == null) {
                    message = "操作失败，请稍后重试";
                }
            }
            return new JalteRenUploadResponse(message);
        }
    }
}
