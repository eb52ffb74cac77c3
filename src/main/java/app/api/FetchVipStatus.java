/*
 * Reads the current VIP status and flattens the "data" object into a VipStatusResponse. Several
 * fields accept alternative keys, which are tried in a fixed order, and empty strings become null.
 * create and invoke follow the shared coroutine pattern, and a server failure, an empty body or an
 * exception all produce an unsuccessful response that carries only an error text.
 */
package app.api;

import body.ResponseBody;
import continuation.Continuation;
import coroutineSingletons.Lazy;
import coroutineSingletons.Unit;
import coroutines.SuspendLambda;
import functions.Function2;
import http.RequestBuilder;
import intrinsics.Intrinsics;
import logging.AppLogger;
import logs.LogHolder;
import request.Request;

import org.json.JSONObject;

public final class FetchVipStatus extends SuspendLambda implements Function2 {
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchVipStatus(completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchVipStatus) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object source) {
        // A failure passed in on resumption is rethrown before the request starts.
        Intrinsics.throwOnFailure(source);
        VipStatusResponse response;
        try {
            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/vip/status");
            builder.get();
            Request request = builder.build();
            Lazy clientLazy = ApiClient.httpClientLazy;
            ResponseBody responseBody = ApiClient.getHttpClient().newCall(request).execute().body;
            if (responseBody != null) {
                String body = responseBody.string();
                if (body != null) {
                    JSONObject object = new JSONObject(body);
                    // An unsuccessful reply returns at once with the server's error, without
                    // reading data.
                    if (!object.optBoolean("success", false)) {
                        return new VipStatusResponse(false, false, null, 0, null, null, null, object.optString("error"), 126);
                    }
                    JSONObject data = object.optJSONObject("data");
                    // data may be absent, so every lookup below checks it for null first. When it
                    // is missing, isVip is false and every other field falls back to its default.
                    boolean isVip = data != null ? data.optBoolean("isVip", false) : false;
                    // the expiry date may come under any of three keys
                    String expiryDate;
                    // The first non-empty value among expiryDate, vipEndDate and vip_end_date
                    // wins. For example, {"expiryDate":"","vipEndDate":"2"} gives "2". The
                    // labelled break skips both fallbacks once expiryDate has a value.
                    expiry: {
                        if (data != null) {
                            expiryDate = data.optString("expiryDate");
                            if (expiryDate != null) {
                                if (expiryDate.length() <= 0) {
                                    expiryDate = null;
                                }
                                if (expiryDate != null) {
                                    break expiry;
                                }
                            }
                        }
                        // This is reached only when expiryDate was missing or empty. Its result
                        // also decides whether the snake_case key below is tried.
                        if (data == null || (expiryDate = data.optString("vipEndDate")) == null || expiryDate.length() <= 0) {
                            expiryDate = null;
                        }
                        if (expiryDate == null && (data == null || (expiryDate = data.optString("vip_end_date")) == null
                                || expiryDate.length() <= 0)) {
                            expiryDate = null;
                        }
                    }
                    // The first key that is present decides the value, even if its content is not
                    // a number. So {"daysLeft":"x","daysRemaining":5} yields 0 from optInt's
                    // default, not 5.
                    int daysLeft = data != null && data.has("daysLeft") ? data.optInt("daysLeft", 0)
                            : data != null && data.has("daysRemaining") ? data.optInt("daysRemaining", 0)
                            : data != null ? data.optInt("days_remaining", 0) : 0;
                    String purchaseQr;
                    // The purchase QR code, WeChat contact and phone fields each map an empty
                    // string to null.
                    if (data == null || (purchaseQr = data.optString("purchaseQr")) == null || purchaseQr.length() <= 0) {
                        purchaseQr = null;
                    }
                    String wechat;
                    if (data == null || (wechat = data.optString("customerServiceWechat")) == null || wechat.length() <= 0) {
                        wechat = null;
                    }
                    String phone;
                    if (data == null || (phone = data.optString("customerServicePhone")) == null || phone.length() <= 0) {
                        phone = null;
                    }
                    // A successful reply always gives success true, even when data is missing.
                    return new VipStatusResponse(true, isVip, expiryDate, daysLeft, purchaseQr, wechat, phone, null, 128);
                }
            }
            // No body or no body text gives a failed response with a fixed error text.
            return new VipStatusResponse(false, false, null, 0, null, null, null, "\u54cd\u5e94\u4e3a\u7a7a", 126);
        } catch (Exception e) {
            Object[] args = new Object[0];
            AppLogger.log(args);
            String message;
            // The exception message becomes the error, with a fixed text used when the message is
            // null.
            response = new VipStatusResponse(false, false, null, 0, null, null, null,
                    (message = e.getMessage()) == null ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" : message, 126);
        }
        return response;
    }

    public FetchVipStatus(Continuation completion) {
        super(completion);
    }
}
