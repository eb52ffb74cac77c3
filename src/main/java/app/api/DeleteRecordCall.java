/*
 * Request step for one service record. The URL carries recordId, no body is attached, and the
 * reply's success, message and error become an ApiResponse. Copies made by b keep recordId, and i
 * runs l on such a copy.
 */
package app.api;

import org.json.JSONObject;

// Sends a request for the given service record id and maps the reply to an ApiResponse.
public final class DeleteRecordCall extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int recordId;

    public DeleteRecordCall(int i, w4.e_2 continuation) {
        super(continuation);
        this.recordId = i;
    }

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        return new DeleteRecordCall(this.recordId, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((DeleteRecordCall) b((l5.w_2) obj, (w4.e_2) obj2)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object result) {
        h4.a_2.b0(result);
        try {
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i("https://www.backend.example/api/services/records/" + recordId);
            // Before it is finalized, the builder goes through a static helper of its own type;
            // this step sets no request body.
            t5.c0_2.d(requestBuilder);
            j.w_2 request = requestBuilder.b();
            s4.g_2 dispatcher = ApiMapper.primaryLazy;
            p2.o_2 responseBody = ApiMapper.getPrimaryValue().a(request).f().k;
            if (responseBody != null) {
                String responseText = responseBody.k();
                if (responseText != null) {
                    o3.f_2 logger = p6.a_2.a;
                    Object[] values = new Object[0];
                    logger.getClass();
                    o3.f_2.d(values);
                    JSONObject responseJson = new JSONObject(responseText);
                    boolean success = responseJson.optBoolean("success", false);
                    String message = responseJson.optString("message");
                    h4.a_2.p(message);
                    // Only empty text is cleared here; unlike the category and item steps, the
                    // literal "null" is kept as a message.
                    if (message.length() <= 0) {
                        message = null;
                    }
                    String error = responseJson.optString("error");
                    h4.a_2.p(error);
                    // Error is cleared the same way, so a reply of {"success":true} yields success
                    // with both texts null.
                    return new ApiResponse(success, message, error.length() <= 0 ? null : error, 8);
                }
            }
            return new ApiResponse(false, null, "响应为空", 10);
        } catch (Exception e) {
            o3.f_2 logger = p6.a_2.a;
            Object[] values = new Object[0];
            logger.getClass();
            o3.f_2.f(values);
            // An exception with no message falls back to a fixed text, and success is false.
            String message = e.getMessage();
            if (message == null) {
                message = "网络请求失败";
            }
            return new ApiResponse(false, null, message, 10);
        }
    }
}
