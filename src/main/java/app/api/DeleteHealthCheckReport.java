/*
 * Task that sends a request to the health-check report URL for reportId and turns the JSON reply
 * into an ApiResponse. b makes a fresh copy bound to a new continuation, i casts its arguments and
 * runs that copy's l, and l does the work. Any exception inside l's try becomes a failed
 * ApiResponse instead of propagating.
 */
package app.api;

import org.json.JSONObject;

/**
 * 删除健康检查报告
 */
public final class DeleteHealthCheckReport extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int reportId;

    public DeleteHealthCheckReport(int i, w4.e_2 continuation) {
        super(continuation);
        this.reportId = i;
    }

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        // The first argument is ignored; only reportId and the new continuation carry over.
        return new DeleteHealthCheckReport(this.reportId, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return
            ((DeleteHealthCheckReport) b((l5.w_2) obj, (w4.e_2) obj2))
                .l(s4.k_2.a);
    }

    @Override
    public final Object l(Object $result) {
        h4.a_2.b0($result);
        try {
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i("https://www.service-host.example/api/health-check-reports/" + this.reportId);
            t5.c0_2.d(requestBuilder);
            j.w_2 okHttpRequest = requestBuilder.b();
            t5.f0_2 response = ApiMapper.getPrimaryValue().a(okHttpRequest).f();
            p2.o_2 responseBody = response.k;
            if (responseBody != null) {
                String string = responseBody.k();
                if (string != null) {
                    o3.f_2 logger = p6.a_2.a;
                    Object[] array = new Object[0];
                    logger.getClass();
                    o3.f_2.d(array);
                    JSONObject jSONObject = new JSONObject(string);
                    // success comes solely from the body's success flag, which defaults to false
                    // when absent or not boolean. Empty message and error strings are reduced to
                    // null.
                    boolean optBoolean = jSONObject.optBoolean("success", false);
                    String optString = jSONObject.optString("message");
                    h4.a_2.p(optString);
                    if (optString.length() <= 0) {
                        optString = null;
                    }
                    String optString2 = jSONObject.optString("error");
                    h4.a_2.p(optString2);
                    if (optString2.length() <= 0) {
                        optString2 = null;
                    }
                    return new ApiResponse(optBoolean, optString, optString2, 8);
                }
            }
            // Reached when the response has no body or its text is null.
            return new ApiResponse(false, null, "响应为空", 10);
        }
        catch (Exception exception) {
            o3.f_2 logger = p6.a_2.a;
            Object[] array = new Object[0];
            logger.getClass();
            o3.f_2.f(array);
            // Malformed JSON lands here as well as transport errors. The exception's own message
            // is preferred over the fixed fallback text.
            return new ApiResponse(false, null, exception.getMessage() != null ? exception.getMessage() : "网络请求失败", 10);
        }

    }
}
