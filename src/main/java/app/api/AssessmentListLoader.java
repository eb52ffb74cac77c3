/*
 * Fetches one page of assessment records from the list endpoint, filtered by client, and converts
 * the JSON reply into an AssessmentListResponse. As a suspend lambda, invoke copies the captured
 * page, limit and clientId into a new instance via create and then runs invokeSuspend, which
 * issues a blocking GET. When the reply's success flag is not true, its error text is returned.
 * Otherwise the data field is handed to ApiMapper.parseAssessmentList and the resulting list is
 * returned. Exceptions during the request or the parsing become an unsuccessful response carrying
 * the exception message.
 */
package app.api;

import java.util.List;
import java.util.Objects;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.AppLogger;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;

// ─────────────────────────────────────────────────────────────────────────────
//  测试列表 fetcher（带分页和客户筛选）
// ─────────────────────────────────────────────────────────────────────────────
public final class AssessmentListLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super AssessmentListResponse>, Object> {
    public final int page;
    public final int limit;
    public final int clientId;

    public AssessmentListLoader(int i2, int i3, int i4, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.page = i2;
        this.limit = i3;
        this.clientId = i4;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        int i = this.page;
        int i2 = this.limit;
        int i3 = this.clientId;
        return new AssessmentListLoader(i, i2, i3, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super AssessmentListResponse> continuation) {
        return ((AssessmentListLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            Request request = new Request.Builder()
                    .url("https://www.backend.example/api/assessment/my/list?page=" + this.page + "&limit=" + this.limit + "&clientId=" + this.clientId)
                    .get()
                    .build();
            Response execute = ApiMapper.getPrimaryValue().newCall(request).execute();
            ResponseBody responseBody = execute.body();
            String string2 = responseBody != null ? responseBody.string() : null;
            if (string2 == null) {
                return new AssessmentListResponse(false, null, "响应为空", 6);
            }
            JSONObject jSONObject = new JSONObject(string2);
            // A missing success flag counts as false. The error text comes from optString, so a
            // missing error field yields an empty string, not null.
            if (!jSONObject.optBoolean("success", false)) {
                return new AssessmentListResponse(false, null, jSONObject.optString("error"), 6);
            }
            // opt returns the raw value unchanged: an array, an object, an explicit JSON null
            // marker, or null when the key is absent. parseAssessmentList receives whichever of
            // these it is.
            Object obj2 = jSONObject.opt("data");
            AppLogger.debug(new Object[0]);
            List<AssessmentRecord> listParseAssessmentList = ApiMapper.parseAssessmentList(obj2);
            listParseAssessmentList.size();
            AppLogger.debug();
            // Iterates only for debug logging; the list returned below is not modified by this
            // loop.
            for (AssessmentRecord record : listParseAssessmentList) {
                int id = record.id;
                Objects.toString(record.dimensionScores);
                AppLogger.debug(new Object[0]);
            }
            return new AssessmentListResponse(true, listParseAssessmentList, null, 12);
        } catch (Exception e) {
            AppLogger.error(new Object[0]);
            String message = e.getMessage();
            return new AssessmentListResponse(false, null, message != null ? message : "网络请求失败", 6);
        }
    }
}
