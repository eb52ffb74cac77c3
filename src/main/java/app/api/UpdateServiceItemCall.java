/*
 * Request step that sends a caller-built JSON body to the URL for itemId and turns the JSON reply
 * into an ApiResponse. i copies the step through b and runs l. Transport and parse failures inside
 * the try block become failure responses instead of escaping.
 */
package app.api;

import org.json.JSONObject;
import java.util.regex.Pattern;

// Sends the given JSON body for a service item and maps the reply to an ApiResponse.
public final class UpdateServiceItemCall extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int itemId;
    public final JSONObject body;

    public UpdateServiceItemCall(int i, JSONObject body, w4.e_2 continuation) {
        super(continuation);
        this.itemId = i;
        // The JSONObject is stored by reference, so edits the caller makes before l runs are what
        // gets sent.
        this.body = body;
    }

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        // The copy shares the same body object with the original.
        return new UpdateServiceItemCall(this.itemId, this.body, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((UpdateServiceItemCall) b((l5.w_2) obj, (w4.e_2) obj2)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object result) {
        h4.a_2.b0(result);
        try {
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i("https://www.backend.example/api/services/items/" + itemId);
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
                    // Empty text and the literal "null" both become null, the same rule as
                    // CreateCategoryCall, so both steps report missing texts the same way.
                    if (message.length() <= 0 || h4.a_2.d(message, "null")) {
                        message = null;
                    }
                    String error = responseJson.optString("error");
                    h4.a_2.p(error);
                    // Success defaults to false when the reply lacks it; the error text is
                    // normalized like the message.
                    return new ApiResponse(success, message, (error.length() <= 0 || h4.a_2.d(error, "null")) ? null : error, 8);
                }
            }
            return new ApiResponse(false, null, "响应为空", 10);
        } catch (Exception e) {
            o3.f_2 logger = p6.a_2.a;
            Object[] values = new Object[0];
            logger.getClass();
            o3.f_2.f(values);
            // An exception without a message gets the same short fallback text that
            // CreateCategoryCall uses.
            String message = e.getMessage();
            if (message == null) {
                message = "失败";
            }
            return new ApiResponse(false, null, message, 10);
        }
    }
}
