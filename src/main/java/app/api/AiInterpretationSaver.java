/*
 * Posts an AI interpretation text for one assessment to the backend and turns the JSON reply into
 * an ApiResponse. It is a Kotlin suspend lambda: invoke obtains a fresh copy through create, bound
 * to the caller's continuation, and then runs invokeSuspend, which does all the work
 * synchronously. Both inputs are captured at construction and never change. A missing body,
 * unparseable JSON or a network exception inside the request becomes an unsuccessful ApiResponse
 * instead of a thrown exception.
 */
package app.api;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.AppLogger;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;

// ─────────────────────────────────────────────────────────────────────────────
//  AI解读保存
// ─────────────────────────────────────────────────────────────────────────────
public final class AiInterpretationSaver extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ApiResponse>, Object> {
    public final int assessmentId;
    public final String interpretation;

    public AiInterpretationSaver(int i, String str, Continuation<?> continuation) {
        // The 2 is the lambda arity, matching the two parameters of Function2.
        super(2, (Continuation<Object>) continuation);
        this.assessmentId = i;
        this.interpretation = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> completion) {
        int i = this.assessmentId;
        return new AiInterpretationSaver(i, this.interpretation, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ApiResponse> continuation) {
        return ((AiInterpretationSaver) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, so no request is sent in
        // that case.
        ResultKt.throwOnFailure(obj);
        try {
            JSONObject jSONObject = new JSONObject();
            // The body is a one-field object holding only the interpretation text; the assessment
            // id travels only in the URL path.
            jSONObject.put("interpretation", this.interpretation);
            Request request = new Request.Builder()
                    .url("https://www.backend.example/api/assessment/" + this.assessmentId + "/ai-interpretation")
                    .method("POST", RequestBody.create(jSONObject.toString(), MediaType.get("application/json")))
                    .build();
            // execute blocks the current thread until the server answers or the call fails.
            Response execute = ApiMapper.getPrimaryValue().newCall(request).execute();
            ResponseBody responseBody = execute.body();
            String string2 = responseBody != null ? responseBody.string() : null;
            if (string2 == null) {
                return new ApiResponse(false, null, "响应为空", 10);
            }
            JSONObject jSONObject2 = new JSONObject(string2);
            // Only the JSON success flag decides the outcome, and a missing flag counts as false.
            // The HTTP status code is not read.
            boolean optBoolean = jSONObject2.optBoolean("success", false);
            String strOptString = jSONObject2.optString("message");
            // A missing or empty message becomes null, so callers see null rather than an empty
            // string; the same rule is applied to error below.
            String message = strOptString.length() <= 0 ? null : strOptString;
            String strOptString2 = jSONObject2.optString("error");
            String error = strOptString2.length() <= 0 ? null : strOptString2;

            return new ApiResponse(optBoolean, message, error, 8);
        } catch (Exception e) {
            AppLogger.error(new Object[0]);
            String message = e.getMessage();
            return new ApiResponse(false, null, message != null ? message : "网络请求失败", 10);
        }
    }
}
