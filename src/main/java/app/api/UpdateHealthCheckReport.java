/*
 * Task that sends a caller-supplied JSON object to the health-check report URL for reportId and
 * maps the reply to a HealthCheckReportResponse. b shares the same body object with its copy, and
 * l serializes it only when it runs. Any changes made to that object before then are what gets
 * sent.
 */
package app.api;

import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 更新健康检查报告
 */
public final class UpdateHealthCheckReport extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JSONObject body;
    public final int reportId;

    public UpdateHealthCheckReport(int i, JSONObject jSONObject, w4.e_2 continuation) {
        super(continuation);
        this.reportId = i;
        this.body = jSONObject;
    }

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        return new UpdateHealthCheckReport(this.reportId, this.body, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return
            ((UpdateHealthCheckReport) b((l5.w_2) obj, (w4.e_2) obj2))
                .l(s4.k_2.a);
    }

    @Override
    public final Object l(Object $result) {
        h4.a_2.b0($result);
        try {
            UpdateHealthCheckReport updateHealthCheckReport = this;
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i("https://www.service-host.example/api/health-check-reports/" + updateHealthCheckReport.reportId);
            String string = updateHealthCheckReport.body.toString();
            h4.a_2.r(string, "toString(...)");
            Pattern mediaType = t5.v_2.d;
            requestBuilder.h(bodies.RequestBodies.create(string, bodies.RequestBodies.parseMediaType("application/json")));
            j.w_2 okHttpRequest = requestBuilder.b();
            t5.f0_2 response = ApiMapper.getPrimaryValue().a(okHttpRequest).f();
            p2.o_2 responseBody = response.k;
            if (responseBody != null) {
                String string2 = responseBody.k();
                if (string2 != null) {
                    JSONObject jSONObject = new JSONObject(string2);
                    // On failure the error text falls back to message when error is empty; if both
                    // are absent the text is an empty string.
                    if (!jSONObject.optBoolean("success", false)) {
                        String optString = jSONObject.optString("error");
                        if (optString.length() == 0) {
                            optString = jSONObject.optString("message");
                        }
                        return new HealthCheckReportResponse(false, null, null, optString, 6);
                    }
                    JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("data");
                    // data is parsed with ApiMapper.parseClientDetail only when it is a JSON
                    // object; otherwise the success response carries null.
                    HealthCheckReportDetail result = jSONObjectOptJSONObject != null ? ApiMapper.parseClientDetail(jSONObjectOptJSONObject) : null;
                    String optString2 = jSONObject.optString("message");
                    h4.a_2.p(optString2);
                    // An empty message becomes null on the success path.
                    if (optString2.length() <= 0) {
                        optString2 = null;
                    }
                    return new HealthCheckReportResponse(true, result, optString2, null, 8);
                }
            }
            // Reached when the body or its text is null.
            return new HealthCheckReportResponse(false, null, null, "响应为空", 6);
        }
        catch (Exception exception) {
            o3.f_2 logger = p6.a_2.a;
            Object[] array = new Object[0];
            logger.getClass();
            o3.f_2.f(array);
            // Transport errors and malformed JSON both end here, and the exception message is
            // preferred over the fallback text.
            return new HealthCheckReportResponse(false, null, null, exception.getMessage() != null ? exception.getMessage() : "网络请求失败", 6);
        }

    }
}
