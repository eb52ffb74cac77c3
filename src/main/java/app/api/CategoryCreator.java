/*
 * Creates a service category by posting its name, with a sort order of 0, to the categories
 * endpoint, and maps the JSON reply to an ApiResponse. invoke goes through create to get a fresh
 * instance holding the same name, then invokeSuspend performs a blocking POST. The outcome follows
 * the reply's success flag. Message and error are passed on only when they carry real text. Any
 * exception yields an unsuccessful ApiResponse with the exception message or a fixed failure text.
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
//  创建分类
//     POST /services/categories  { name, sortOrder }
// ─────────────────────────────────────────────────────────────────────────────
public final class CategoryCreator extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ApiResponse>, Object> {
    public final String name;

    public CategoryCreator(String str, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.name = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> completion) {
        return new CategoryCreator(this.name, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ApiResponse> continuation) {
        return ((CategoryCreator) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // sortOrder is always sent as 0; this request gives the caller no way to choose it.
            JSONObject jSONObjectPut = new JSONObject().put("name", this.name).put("sortOrder", 0);
            Request request = new Request.Builder()
                    .url("https://www.backend.example/api/services/categories")
                    .method("POST", RequestBody.create(jSONObjectPut.toString(), MediaType.get("application/json")))
                    .build();
            Response execute = ApiMapper.getPrimaryValue().newCall(request).execute();
            ResponseBody responseBody = execute.body();
            // string() reads the whole body into memory at once.
            String string2 = responseBody != null ? responseBody.string() : null;
            if (string2 == null) {
                return new ApiResponse(false, null, "响应为空", 10);
            }
            JSONObject jSONObject = new JSONObject(string2);
            boolean optBoolean = jSONObject.optBoolean("success", false);
            String strOptString = jSONObject.optString("message");
            // optString yields an empty string for a missing key and can yield the text null for
            // an explicit JSON null, so both are mapped to Java null. For example, a reply whose
            // message is JSON null gives message null, not the four-letter string.
            String message = strOptString.length() <= 0 || Intrinsics.areEqual(strOptString, "null") ? null : strOptString;
            String strOptString2 = jSONObject.optString("error");
            String error = strOptString2.length() <= 0 || Intrinsics.areEqual(strOptString2, "null") ? null : strOptString2;

            return new ApiResponse(optBoolean, message, error, 8);
        } catch (Exception e) {
            AppLogger.error(new Object[0]);
            String message = e.getMessage();
            // Uses the short generic failure text when the exception carries no message.
            return new ApiResponse(false, null, message != null ? message : "失败", 10);
        }
    }
}
