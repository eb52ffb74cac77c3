/*
 * Sends a profile update as a JSON POST that contains only those of nickname, shop name and shop
 * address that are non-null and non-empty. The reply is reduced to an ApiResponse. The three
 * values are captured at construction and copied by create. invokeSuspend builds the payload,
 * posts it through the shared ApiClient client and reads success, message and error. There is no
 * HTTP status check, and exceptions become a failed response carrying the exception message.
 */
package app.api;

import bodies.RequestBodies;
import continuation.Continuation;
import coroutineScope.CoroutineScope;
import coroutineSingletons.ApiDispatcher;
import coroutineSingletons.Unit;
import coroutines.ContinuationImpl;
import functions.BinaryFunction;
import http.HttpRequest;
import http.MediaTypes;
import http.RequestBuilder;
import java.util.regex.Pattern;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import log.LogHolder;
import logging.AppLogger;
import org.json.JSONObject;
import responses.ResponseBody;

public final class UpdateProfile extends ContinuationImpl implements BinaryFunction {
    /**
     * Any of the three may be null; null or "" means the field is left out, so an empty string
     * cannot be used to clear a value.
     */
    public final String $nickname;
    public final String $shopName;
    public final String $shopAddress;

    public UpdateProfile(String nickname, String shopName, String shopAddress, Continuation continuation) {
        super(continuation);
        this.$nickname = nickname;
        this.$shopName = shopName;
        this.$shopAddress = shopAddress;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateProfile(this.$nickname, this.$shopName, this.$shopAddress, continuation);
    }

    @Override
    public final Object apply2(Object scope, Object continuation) {
        return ((UpdateProfile)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        try {
            JSONObject payload = new JSONObject();
            String nickname = this.$nickname;
            String shopName = this.$shopName;
            String shopAddress = this.$shopAddress;
            // only non-empty fields are sent
            if (nickname != null && nickname.length() <= 0) {
                nickname = null;
            }

            if (nickname != null) {
                payload.put("nickname", nickname);
            }

            if (shopName != null && shopName.length() <= 0) {
                shopName = null;
            }

            if (shopName != null) {
                payload.put("shopName", shopName);
            }

            if (shopAddress != null && shopAddress.length() <= 0) {
                shopAddress = null;
            }

            if (shopAddress != null) {
                payload.put("shopAddress", shopAddress);
            }

            RequestBuilder builder = new RequestBuilder();
            builder.url("https://www.backend.example/api/users/profile");
            String payloadText = payload.toString();
            // Throws if toString returned null, which would land in the catch block below.
            Intrinsics.checkNotNullExpressionValue(payloadText, "toString(...)");
            Pattern typePattern = MediaTypes.typePattern;
            // The payload text is posted as the body with media type application/json.
            builder.post(RequestBodies.create(payloadText, RequestBodies.toMediaType("application/json")));
            HttpRequest request = builder.build();
            ApiDispatcher clientDispatcher = ApiClient.ClientDispatcher;
            ResponseBody body = ApiClient.getClient().newCall(request).execute().body;
            String json;
            // Without a body, json is null and the empty-response error is returned.
            if (body != null) {
                json = body.string();
            } else {
                json = null;
            }

            if (json != null) {
                JSONObject response = new JSONObject(json);
                // Unlike the service fetches, message and error are passed exactly as optString
                // returns them, so a missing key gives "" here rather than null.
                return new ApiResponse(response.optBoolean("success", false), response.optString("message"), response.optString("error"), 8);
            }

            return new ApiResponse(false, (String)null, "响应为空", 10);
        } catch (Exception e) {
            AppLogger.log(new Object[0]);
            // Any exception, whether from the network or from parsing, yields its message, or a
            // generic network-failure text when the message is null.
            String message = e.getMessage();
            if (message == null) {
                message = "网络请求失败";
            }

            return new ApiResponse(false, (String)null, message, 10);
        }
    }
}
