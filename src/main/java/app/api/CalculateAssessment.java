/*
 * Runs one assessment calculation as a coroutine step: it posts the config id and answers as JSON,
 * reads the reply and turns it into an AssessmentCalculateResponse. b copies the captured configId
 * and answers into a fresh instance bound to a new continuation, and i builds that copy and runs l
 * on it at once. Any Exception, from building the body to parsing the reply, is caught in l and
 * returned as a failed response rather than thrown.
 */
package app.api;

import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * POST /api/assessment/calculate
 * body: { configId, answers }
 * - 成功返回：{ success:true, data: { ... } }
 * - 失败返回：{ success:false, error: "..." }
 */
public final class CalculateAssessment extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int configId;
    public final Map answers;

    public CalculateAssessment(int configId, Map answers, w4.e_2 continuation) {
        super(continuation);
        this.configId = configId;
        this.answers = answers;
    }

    @Override
    public final w4.e_2 b(Object value, w4.e_2 continuation) {
        return new CalculateAssessment(configId, answers, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((CalculateAssessment) b(scope, (w4.e_2) continuation)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object result) {
        h4.a_2.b0(result);
        AssessmentCalculateResponse response;
        try {
            JSONObject body = new JSONObject();
            int configId = this.configId;
            Map answers = this.answers;
            body.put("configId", configId);
            // answers is wrapped in a JSONObject so it nests as an object under "answers" rather
            // than as a string.
            body.put("answers", new JSONObject(answers));
            t5.c0_2 builder = new t5.c0_2();
            builder.i("https://app.service.example/api/assessment/calculate");
            String json = body.toString();
            Pattern pattern = t5.v_2.d;
            builder.g("POST", bodies.RequestBodies.create(json, bodies.RequestBodies.parseMediaType("application/json")));
            j.w_2 request = builder.b();
            s4.g_2 primaryClient = ApiMapper.primaryClient;
            p2.o_2 responseBody = ApiMapper.getPrimaryValue().a(request).f().k;
            if (responseBody != null) {
                String bodyStr = responseBody.k();
                if (bodyStr != null) {
                    JSONObject root = new JSONObject(bodyStr);
                    // A missing or non-boolean success counts as false, so such a reply becomes a
                    // failure carrying the server's error text, which optString gives as an empty
                    // string when absent.
                    if (!root.optBoolean("success", false)) {
                        return new AssessmentCalculateResponse(false, null, root.optString("error"), 2);
                    }
                    JSONObject data = root.optJSONObject("data");
                    // A successful reply with no data object still yields success true, with a
                    // null result.
                    AssessmentCalculateResult dimensionResult = data != null ? ApiMapper.parseDimensionResult(data) : null;
                    return new AssessmentCalculateResponse(true, dimensionResult, null, 4);
                }
            }
            // Reached when there is no response body or its text is null; both give the same
            // failure text.
            return new AssessmentCalculateResponse(false, null, "响应为空", 2);
        } catch (Exception e) {
            o3.f_2 logger = p6.a_2.a;
            Object[] args = new Object[0];
            logger.getClass();
            o3.f_2.f(args);
            String message;
            response = new AssessmentCalculateResponse(false, null,
                    (message = e.getMessage()) == null ? "网络请求失败" : message, 2);
        }
        return response;
    }
}
