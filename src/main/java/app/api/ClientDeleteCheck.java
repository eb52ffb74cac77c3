/*
 * Asks the backend whether a client can be deleted and how many related records remain, and
 * returns a DeleteCheckResponse. i makes a fresh copy through b and runs l on it. l sends the
 * request through ApiMapper's client, checks the success flag and copies the data fields into a
 * DeleteCheckData. Any exception ends as an unsuccessful response carrying its message.
 */
package app.api;

import org.json.JSONObject;

public final class ClientDeleteCheck extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int clientId;

    public ClientDeleteCheck(int i, w4.e_2 continuation) {
        super(continuation);
        this.clientId = i;
    }

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        return new ClientDeleteCheck(this.clientId, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ClientDeleteCheck) b((l5.w_2) obj, (w4.e_2) obj2)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object obj) {
        h4.a_2.b0(obj);
        try {
            t5.c0_2 requestBuilder = new t5.c0_2();
            // The id sits between the clients segment and the delete-check segment, so id 7 gives
            // clients/7/delete-check.
            requestBuilder.i("https://www.backend.example/api/clients/" + this.clientId + "/delete-check");
            requestBuilder.e();
            j.w_2 request = requestBuilder.b();
            s4.g_2 okHttpClient = ApiMapper.primaryLazy;
            p2.o_2 body = ApiMapper.getPrimaryValue().a(request).f().k;
            if (body != null) {
                String string = body.k();
                if (string != null) {
                    JSONObject jSONObject = new JSONObject(string);
                    // A missing success flag counts as failure, and the error is an empty string
                    // when the server sent none.
                    if (!jSONObject.optBoolean("success", false)) {
                        return new DeleteCheckResponse(false, null, jSONObject.optString("error"), 2);
                    }
                    JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("data");
                    DeleteCheckData deleteCheckData;
                    if (jSONObjectOptJSONObject != null) {
                        boolean canDelete = jSONObjectOptJSONObject.optBoolean("canDelete", false);
                        String reasonString = jSONObjectOptJSONObject.optString("reason");
                        // An empty reason is stored as null, so callers need to test only for
                        // null.
                        String reason = reasonString.length() > 0 ? reasonString : null;
                        // Each count reads the camelCase key first, then the snake_case key, then
                        // 0. For example, {"photo_count":3} gives 3, and when both keys are
                        // present the camelCase value wins.
                        int photoCount = jSONObjectOptJSONObject.optInt("photoCount", jSONObjectOptJSONObject.optInt("photo_count", 0));
                        int assessmentCount = jSONObjectOptJSONObject.optInt("assessmentCount", jSONObjectOptJSONObject.optInt("assessment_count", 0));
                        int serviceCount = jSONObjectOptJSONObject.optInt("serviceCount", jSONObjectOptJSONObject.optInt("service_count", 0));
                        int healthCheckCount = jSONObjectOptJSONObject.optInt("healthCheckCount", jSONObjectOptJSONObject.optInt("health_check_count", 0));
                        deleteCheckData = new DeleteCheckData(photoCount, assessmentCount, serviceCount, healthCheckCount, reason, canDelete);
                    } else {
                        // A success reply with no data object still returns success, but with null
                        // data.
                        deleteCheckData = null;
                    }
                    return new DeleteCheckResponse(true, deleteCheckData, null, 4);
                }
            }
            return new DeleteCheckResponse(false, null, "响应为空", 2);
        } catch (Exception e) {
            o3.f_2 logger = p6.a_2.a;
            Object[] objArr = new Object[0];
            logger.getClass();
            o3.f_2.f(objArr);
            String message = e.getMessage();
            // A null exception message is replaced by the fixed network-failure text.
            return new DeleteCheckResponse(false, null, message == null ? "网络请求失败" : message, 2);
        }
    }
}
