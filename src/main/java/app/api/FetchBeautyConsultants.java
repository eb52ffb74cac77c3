/*
 * Fetches every beauty consultant, including inactive ones, and maps the JSON array under "data"
 * into BeautyConsultant objects inside a BeautyConsultantsResponse. Like the other request
 * coroutines, create binds a fresh instance to the continuation and invoke runs invokeSuspend with
 * Unit. Exceptions end in a failed response that carries only an error text.
 */
package app.api;

import continuation.Continuation;
import coroutineSingletons.Lazy;
import coroutineSingletons.Unit;
import coroutines.SuspendLambda;
import functions.Function2;
import http.RequestBuilder;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import logs.LogHolder;
import request.Request;
import responses.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FetchBeautyConsultants extends SuspendLambda implements Function2 {
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchBeautyConsultants(completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchBeautyConsultants) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object source) {
        ResultKt.throwOnFailure(source);
        BeautyConsultantsResponse response;
        try {
            RequestBuilder builder = new RequestBuilder();
            // The includeInactive=true query makes the server return inactive entries as well, and
            // each entry keeps its own active flag.
            builder.url("https://www.backend.example/api/services/beauty-consultants?includeInactive=true");
            builder.get();
            Request request = builder.build();
            Lazy clientLazy = ApiClient.httpClientLazy;
            ResponseBody responseBody = ApiClient.getHttpClient().newCall(request).execute().body;
            if (responseBody != null) {
                String body = responseBody.string();
                if (body != null) {
                    JSONObject object = new JSONObject(body);
                    JSONArray array = object.optJSONArray("data");
                    ArrayList list = new ArrayList<>();
                    // Stays null and serves as the error whenever the server sends no usable error
                    // text.
                    String noError = null;
                    if (array != null) {
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            // getJSONObject throws when an element is not an object. The catch
                            // then discards the whole list, not just that entry.
                            JSONObject item = array.getJSONObject(i);
                            int id = item.optInt("id");
                            String name = item.optString("name");
                            int nameLength = name.length();
                            String displayName = "";
                            // A missing name, an empty name or the text "null" all end as an empty
                            // displayName. For example, {"name":null} gives optString "null",
                            // which becomes null, so displayName stays "".
                            if (nameLength == 0) {
                                name = "";
                            }
                            // the server may send the text "null" for missing values
                            if (Intrinsics.areEqual(name, "null")) {
                                name = null;
                            }
                            if (name != null) {
                                displayName = name;
                            }
                            // An empty phone or the text "null" becomes null, so callers only see
                            // a phone number or nothing.
                            String phone = item.optString("phone");
                            if (phone.length() == 0) {
                                phone = null;
                            }
                            if (phone == null || Intrinsics.areEqual(phone, "null")) {
                                phone = null;
                            }
                            // The snake_case key wins over the camelCase one, and active defaults
                            // to true when neither is present. So
                            // {"is_active":true,"isActive":false} gives true, and
                            // {"isActive":false} gives false.
                            boolean active = item.optBoolean("is_active",
                                    item.optBoolean("isActive", true));
                            // The sort order uses the same key fallback and defaults to 0.
                            int sortOrder = item.optInt("sort_order", item.optInt("sortOrder", 0));
                            list.add(new BeautyConsultant(id, displayName, phone, active, sortOrder));
                        }
                    }
                    // The success flag is read after the list is built, so a reply marked
                    // unsuccessful still carries whatever entries it held.
                    boolean success = object.optBoolean("success", false);
                    String errorValue = object.optString("error");
                    String error = errorValue.length() > 0 && !Intrinsics.areEqual(errorValue, "null") ? errorValue : noError;
                    return new BeautyConsultantsResponse(success, list, error);
                }
            }
            // No body or no body text gives a failed response built from a fixed error text alone.
            return new BeautyConsultantsResponse("\u54cd\u5e94\u4e3a\u7a7a");
        } catch (Exception e) {
            Object[] args = new Object[0];
            AppLogger.log(args);
            String message;
            response = new BeautyConsultantsResponse((message = e.getMessage()) == null ? "\u5931\u8d25" : message);
        }
        return response;
    }

    public FetchBeautyConsultants(Continuation completion) {
        super(completion);
    }
}
