/*
 * One-shot request step that fetches a page of assessments and returns an AssessmentListResponse.
 * Server-side failures, empty bodies and exceptions inside the try block become failure values
 * instead of escaping. i makes a fresh copy through b and runs l on it, so page and limit travel
 * with each copy.
 */
package app.api;

import org.json.JSONObject;

// Loads one page of the current user's assessments.
public final class AssessmentListCall extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int page;
    public final int limit;

    public AssessmentListCall(int page, int limit, w4.e_2 continuation) {
        super(continuation);
        this.page = page;
        this.limit = limit;
    }

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        return new AssessmentListCall(this.page, this.limit, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((AssessmentListCall) b((l5.w_2) obj, (w4.e_2) obj2)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object result) {
        h4.a_2.b0(result);
        try {
            t5.c0_2 requestBuilder = new t5.c0_2();
            // Page and limit are appended as plain integers, e.g. page 2 and limit 20 give
            // "?page=2&limit=20"; no bounds are checked here.
            requestBuilder.i("https://www.backend.example/api/assessment/my/list?page=" + page + "&limit=" + limit);
            requestBuilder.e();
            j.w_2 request = requestBuilder.b();
            s4.g_2 dispatcher = ApiMapper.primaryLazy;
            p2.o_2 responseBody = ApiMapper.getPrimaryValue().a(request).f().k;
            // A missing body, or a body without text, falls through to the fixed empty-response
            // failure below.
            if (responseBody != null) {
                String responseText = responseBody.k();
                if (responseText != null) {
                    JSONObject responseJson = new JSONObject(responseText);
                    // An absent or false "success" counts as failure; optString yields "" when
                    // "error" is missing.
                    if (!responseJson.optBoolean("success", false)) {
                        return new AssessmentListResponse(false, null, responseJson.optString("error"), 6);
                    }
                    return new AssessmentListResponse(true, ApiMapper.parseAssessmentList(responseJson.opt("data")), null, 12);
                }
            }
            return new AssessmentListResponse(false, null, "响应为空", 6);
        } catch (Exception e) {
            o3.f_2 logger = p6.a_2.a;
            Object[] values = new Object[0];
            logger.getClass();
            o3.f_2.f(values);
            String message = e.getMessage();
            if (message == null) {
                message = "网络请求失败";
            }
            return new AssessmentListResponse(false, null, message, 6);
        }
    }
}
