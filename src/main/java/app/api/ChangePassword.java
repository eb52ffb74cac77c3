/*
 * Sends the old and new password as a JSON body to the password endpoint and turns the reply into
 * an ApiResponse. i makes a fresh copy through b and runs l on it. l builds the body, sends it
 * through ApiMapper's client and reads success, message and error from the reply. Exceptions are
 * caught and returned as unsuccessful responses.
 */
package app.api;

import java.util.regex.Pattern;
import org.json.JSONObject;

public final class ChangePassword extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Both values go into the body exactly as given, with no length or emptiness check here.
     */
    public final String oldPassword;
    public final String newPassword;

    public ChangePassword(String str, String str2, w4.e_2 continuation) {
        super(continuation);
        this.oldPassword = str;
        this.newPassword = str2;
    }

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        return new ChangePassword(this.oldPassword, this.newPassword, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ChangePassword) b((l5.w_2) obj, (w4.e_2) obj2)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object obj) {
        h4.a_2.b0(obj);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("oldPassword", this.oldPassword);
            jSONObject.put("newPassword", this.newPassword);
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i("https://www.backend.example/api/users/password");
            String string = jSONObject.toString();
            h4.a_2.r(string, "toString(...)");
            Pattern pattern = t5.v_2.d;
            // The body is the serialized JSON with an application/json media type, carrying the
            // oldPassword and newPassword keys.
            requestBuilder.h(bodies.RequestBodies.create(string, bodies.RequestBodies.parseMediaType("application/json")));
            j.w_2 request = requestBuilder.b();
            s4.g_2 okHttpClient = ApiMapper.primaryLazy;
            p2.o_2 body = ApiMapper.getPrimaryValue().a(request).f().k;
            if (body != null) {
                String string2 = body.k();
                if (string2 != null) {
                    JSONObject jSONObject2 = new JSONObject(string2);
                    // success defaults to false when absent; message and error come back as empty
                    // strings, not null, when the server omits them.
                    return new ApiResponse(jSONObject2.optBoolean("success", false), jSONObject2.optString("message"), jSONObject2.optString("error"), 8);
                }
            }
            return new ApiResponse(false, null, "响应为空", 10);
        } catch (Exception e) {
            o3.f_2 logger = p6.a_2.a;
            Object[] objArr = new Object[0];
            logger.getClass();
            o3.f_2.f(objArr);
            String message = e.getMessage();
            // A null exception message is replaced by the fixed network-failure text.
            return new ApiResponse(false, null, message == null ? "网络请求失败" : message, 10);
        }
    }
}
