/*
 * Request step that serializes a {"name": ...} JSON body, sends it to a URL built from categoryId
 * and turns the JSON reply into an ApiResponse. i copies the step through b and runs l. Network
 * and parsing errors inside the try block become failure responses that carry the exception's
 * message or a fixed fallback.
 */
package app.api;

import org.json.JSONObject;
import java.util.regex.Pattern;

// Sends a category name for the given category id and maps the reply to an ApiResponse.
public final class CreateCategoryCall extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String name;
    public final int categoryId;

    /**
     * The id comes first in the arguments while the fields declare name first; b keeps this order
     * when copying.
     */
    public CreateCategoryCall(int i, String str, w4.e_2 continuation) {
        super(continuation);
        this.name = str;
        this.categoryId = i;
    }

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        return new CreateCategoryCall(this.categoryId, this.name, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((CreateCategoryCall) b((l5.w_2) obj, (w4.e_2) obj2)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object result) {
        h4.a_2.b0(result);
        try {
            // If name is null, org.json's put drops the key, so the body becomes {}.
            JSONObject body = new JSONObject().put("name", name);
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i("https://www.backend.example/api/services/categories/" + categoryId);
            String json = body.toString();
            h4.a_2.r(json, "toString(...)");
            Pattern pattern = t5.v_2.d;
            requestBuilder.h(bodies.RequestBodies.create(json, bodies.RequestBodies.parseMediaType("application/json")));
            j.w_2 request = requestBuilder.b();
            s4.g_2 dispatcher = ApiMapper.primaryLazy;
            p2.o_2 responseBody = ApiMapper.getPrimaryValue().a(request).f().k;
            if (responseBody != null) {
                String responseText = responseBody.k();
                if (responseText != null) {
                    JSONObject responseJson = new JSONObject(responseText);
                    boolean success = responseJson.optBoolean("success", false);
                    String message = responseJson.optString("message");
                    h4.a_2.p(message);
                    // Empty text and the literal string "null" both become null, so callers need
                    // to test message only for null.
                    if (message.length() <= 0 || h4.a_2.d(message, "null")) {
                        message = null;
                    }
                    String error = responseJson.optString("error");
                    h4.a_2.p(error);
                    // The error field gets the same normalization; success is taken straight from
                    // the reply and defaults to false.
                    return new ApiResponse(success, message, (error.length() <= 0 || h4.a_2.d(error, "null")) ? null : error, 8);
                }
            }
            return new ApiResponse(false, null, "响应为空", 10);
        } catch (Exception e) {
            o3.f_2 logger = p6.a_2.a;
            Object[] values = new Object[0];
            logger.getClass();
            o3.f_2.f(values);
            // An exception without a message, such as some NullPointerExceptions, falls back to a
            // fixed short text.
            String message = e.getMessage();
            if (message == null) {
                message = "失败";
            }
            return new ApiResponse(false, null, message, 10);
        }
    }
}
