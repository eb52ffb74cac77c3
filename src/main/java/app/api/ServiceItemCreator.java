/*
 * Creates a service item under a category by posting categoryId, name, basePrice and, when given,
 * description as JSON, then maps the reply to an ApiResponse. invoke uses create to copy all four
 * captured values into a fresh instance before invokeSuspend runs the blocking POST. The reply's
 * success flag sets the outcome. Message and error are kept only when they hold real text.
 * Exceptions, including those from non-JSON replies, become an unsuccessful response with the
 * exception message or a generic failure text.
 */
package app.api;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import logging.AppLogger;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;

// ─────────────────────────────────────────────────────────────────────────────
//  创建服务项目
//     POST /services/items  { categoryId, name, basePrice, description? }
// ─────────────────────────────────────────────────────────────────────────────
public final class ServiceItemCreator extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ApiResponse>, Object> {
    public final int categoryId;
    public final double basePrice;
    public final String description;
    public final String name;

    public ServiceItemCreator(int i, String str, double d, String str2, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.categoryId = i;
        this.name = str;
        this.basePrice = d;
        this.description = str2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        int i = this.categoryId;
        String str = this.name;
        double d = this.basePrice;
        String str2 = this.description;
        return new ServiceItemCreator(i, str, d, str2, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ApiResponse> continuation) {
        return ((ServiceItemCreator) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // basePrice is written as a JSON number. org.json's put rejects NaN and infinite
            // doubles with a JSONException, which the catch below turns into a failed response.
            JSONObject jSONObjectPut = new JSONObject().put("categoryId", this.categoryId).put("name", this.name).put("basePrice", this.basePrice);
            String str = this.description;
            // A null description leaves the key out entirely rather than sending JSON null; an
            // empty string is still sent.
            if (str != null) {
                jSONObjectPut.put("description", str);
            }
            Request request = new Request.Builder()
                    .url("https://www.backend.example/api/services/items")
                    .method("POST", RequestBody.create(jSONObjectPut.toString(), MediaType.get("application/json")))
                    .build();
            Response execute = ApiMapper.getPrimaryValue().newCall(request).execute();
            ResponseBody responseBody = execute.body();
            String string2 = responseBody != null ? responseBody.string() : null;
            if (string2 == null) {
                return new ApiResponse(false, null, "响应为空", 10);
            }
            JSONObject jSONObject = new JSONObject(string2);
            boolean optBoolean = jSONObject.optBoolean("success", false);
            String strOptString = jSONObject.optString("message");
            // Empty strings and the literal text null both become Java null. For example, a reply
            // with success true and an empty message yields message null.
            String message = strOptString.length() <= 0 || Intrinsics.areEqual(strOptString, "null") ? null : strOptString;
            String strOptString2 = jSONObject.optString("error");
            String error = strOptString2.length() <= 0 || Intrinsics.areEqual(strOptString2, "null") ? null : strOptString2;

            return new ApiResponse(optBoolean, message, error, 8);
        } catch (Exception e) {
            AppLogger.error(new Object[0]);
            String message = e.getMessage();
            // Falls back to the short generic failure text when the exception has no message.
            return new ApiResponse(false, null, message != null ? message : "失败", 10);
        }
    }
}
