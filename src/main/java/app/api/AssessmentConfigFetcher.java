/*
 * Requests one assessment configuration by configId and turns the reply into an
 * AssessmentFullConfigResponse instead of throwing. i builds a fresh copy through b with the given
 * continuation and runs that copy's l. l builds the request, reads the body text, checks the JSON
 * success flag and passes any data object to ApiMapper.parseQuestionnaire. Exceptions inside the
 * try, including a body that is not valid JSON, are caught and reported through the error field.
 */
package app.api;

import org.json.JSONObject;

public final class AssessmentConfigFetcher extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public AssessmentConfigFetcher(int configId, w4.e_2 continuation) {
        super(continuation);
        this.configId = configId;
    }

    public final int configId;

    @Override
    public final w4.e_2 b(Object value, w4.e_2 continuation) {
        return new AssessmentConfigFetcher(this.configId, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((AssessmentConfigFetcher) b((l5.w_2) scope, (w4.e_2) continuation)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object result) {
        h4.a_2.b0(result);
        try {
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i("https://www.service-host.example/api/assessment/configs/" + this.configId + "/full");
            requestBuilder.e();
            j.w_2 request = requestBuilder.b();
            p2.o_2 body = ApiMapper.getPrimaryValue().a(request).f().k;
            String responseText = body != null ? body.k() : null;
            // A missing body becomes a failure whose error text is "响应为空" ("response is empty").
            if (responseText == null) {
                return new AssessmentFullConfigResponse(false, null, "响应为空", 2);
            }
            JSONObject json = new JSONObject(responseText);
            if (!json.optBoolean("success", false)) {
                return new AssessmentFullConfigResponse(false, null, json.optString("error"), 2);
            }
            JSONObject dataJson = json.optJSONObject("data");
            // A successful reply without a data object still counts as success, with nothing
            // parsed.
            return dataJson == null ? new AssessmentFullConfigResponse(true, null, null, 6) : new AssessmentFullConfigResponse(true, ApiMapper.parseQuestionnaire(dataJson), null, 4);
        } catch (Exception e) {
            o3.f_2.f(new Object[0]);
            String message = e.getMessage();
            return new AssessmentFullConfigResponse(false, null, message != null ? message : "网络请求失败", 2);
        }
    }
}
