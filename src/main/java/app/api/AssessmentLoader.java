/*
 * Fetches one assessment by id and always returns an AssessmentDetailResponse instead of throwing.
 * Calling i casts its arguments, makes a fresh copy through b and runs l on that copy. l sends the
 * request through the client held by ApiMapper, checks the JSON success flag and passes the data
 * object to ApiMapper.parseAssessment.
 */
package app.api;

import org.json.JSONObject;

public final class AssessmentLoader extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Appended directly after the assessment path segment, so id 42 gives a path ending in
     * assessment/42; no range check is made here.
     */
    public final int assessmentId;

    public AssessmentLoader(int i, w4.e_2 continuation) {
        super(continuation);
        this.assessmentId = i;
    }

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        return new AssessmentLoader(this.assessmentId, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((AssessmentLoader) b((l5.w_2) obj, (w4.e_2) obj2)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object obj) {
        h4.a_2.b0(obj);
        try {
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i("https://www.backend.example/api/assessment/" + this.assessmentId);
            requestBuilder.e();
            j.w_2 request = requestBuilder.b();
            s4.g_2 okHttpClient = ApiMapper.primaryLazy;
            p2.o_2 body = ApiMapper.getPrimaryValue().a(request).f().k;
            // A null body or null body text falls through to the fixed empty-response error below.
            if (body != null) {
                String string = body.k();
                if (string != null) {
                    JSONObject jSONObject = new JSONObject(string);
                    // optBoolean defaults to false, so a missing or non-boolean success field
                    // counts as failure.
                    if (jSONObject.optBoolean("success", false)) {
                        AssessmentRecord assessmentRecord = null;
                        JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("data");
                        // A successful reply without a data object still reports success, with a
                        // null record.
                        if (jSONObjectOptJSONObject == null) {
                            assessmentRecord = null;
                        } else {
                            assessmentRecord = ApiMapper.parseAssessment(jSONObjectOptJSONObject);
                        }
                        return new AssessmentDetailResponse(true, assessmentRecord, null, 4);
                    }
                    // optString gives an empty string when error is absent, so the error text may
                    // be empty rather than null.
                    return new AssessmentDetailResponse(false, null, jSONObject.optString("error"), 2);
                }
            }
            return new AssessmentDetailResponse(false, null, "响应为空", 2);
        } catch (Exception e) {
            o3.f_2 logger = p6.a_2.a;
            Object[] objArr = new Object[0];
            logger.getClass();
            o3.f_2.f(objArr);
            // Any exception, including a JSON parse error, becomes a failed response, and a null
            // message is replaced by the fixed network-failure text.
            String message = e.getMessage();
            return new AssessmentDetailResponse(false, null, message == null ? "网络请求失败" : message, 2);
        }
    }
}
