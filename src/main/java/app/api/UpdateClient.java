/*
 * Task that sends a client's edited fields to the client URL for clientId as a JSON body and maps
 * the reply to a ClientResponse. l builds the body from the stored fields, skipping empty optional
 * text, and serializes it as application/json. It then parses the reply's success, data, message
 * and error. b and i copy the task onto a new continuation and run it. Any exception in the try
 * becomes a failed ClientResponse with an error text.
 */
package app.api;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 更新客户信息
 */
public final class UpdateClient extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Integer age;
    public final int clientId;
    public final String gender;
    public final String name;
    public final String notes;
    public final String phone;
    public final List tags;

    public UpdateClient(int i, String str, String str2, Integer num, String str3, String str4, List list, w4.e_2 continuation) {
        super(continuation);
        this.clientId = i;
        this.name = str;
        this.phone = str2;
        this.age = num;
        this.gender = str3;
        this.notes = str4;
        this.tags = list;
    }

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        return new UpdateClient(this.clientId, this.name, this.phone, this.age, this.gender, this.notes, this.tags, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return
            ((UpdateClient) b((l5.w_2) obj, (w4.e_2) obj2))
                .l(s4.k_2.a);
    }

    @Override
    public final Object l(Object $result) {
        h4.a_2.b0($result);
        try {
            UpdateClient updateClient = this;
            JSONObject jSONObject = new JSONObject();
            String str = updateClient.name;
            String str2 = updateClient.phone;
            Number number = updateClient.age;
            String str3 = updateClient.gender;
            String str4 = updateClient.notes;
            List list = updateClient.tags;
            // name is written unconditionally. The optional fields below are added only when
            // present, so omitted values are left out of the body rather than sent as empty.
            jSONObject.put("name", str);
            // phone and notes are sent only when non-null and non-empty; for example, phone "" and
            // notes null leave both keys out.
            if (str2 != null) {
                String str5 = str2;
                if (str5.length() <= 0) {
                    str5 = null;
                }
                if (str5 != null) {
                    jSONObject.put("phone", str5);
                }
            }
            if (number != null) {
                jSONObject.put("age", number.intValue());
            }
            if (str3 != null) {
                // gender is mapped through ApiMapper.toGenderCode whenever it is non-null, even
                // when it is empty.
                jSONObject.put("gender", ApiMapper.toGenderCode(str3));
            }
            if (str4 != null) {
                String str7 = str4;
                if (str7.length() <= 0) {
                    str7 = null;
                }
                if (str7 != null) {
                    jSONObject.put("notes", str7);
                }
            }
            // tags is always sent, as an array built from the list.
            jSONObject.put("tags", new JSONArray(list));
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i("https://www.service-host.example/api/clients/" + updateClient.clientId);
            String string = jSONObject.toString();
            h4.a_2.r(string, "toString(...)");
            Pattern mediaType = t5.v_2.d;
            // The JSON text is wrapped as an application/json request body before the request is
            // built.
            requestBuilder.h(bodies.RequestBodies.create(string, bodies.RequestBodies.parseMediaType("application/json")));
            j.w_2 okHttpRequest = requestBuilder.b();
            t5.f0_2 response = ApiMapper.getPrimaryValue().a(okHttpRequest).f();
            p2.o_2 responseBody = response.k;
            if (responseBody != null) {
                String string2 = responseBody.k();
                if (string2 != null) {
                    JSONObject jSONObject2 = new JSONObject(string2);
                    boolean optBoolean = jSONObject2.optBoolean("success", false);
                    JSONObject jSONObjectOptJSONObject = jSONObject2.optJSONObject("data");
                    // data is parsed with ApiMapper.parseClient only when it is a JSON object;
                    // otherwise the result is null.
                    Client result = jSONObjectOptJSONObject != null ? ApiMapper.parseClient(jSONObjectOptJSONObject) : null;
                    String optString = jSONObject2.optString("message");
                    String optString2 = jSONObject2.optString("error");
                    // message and error go through unchanged, so absent fields arrive as empty
                    // strings, and success defaults to false.
                    return new ClientResponse(optBoolean, result, optString, optString2);
                }
            }
            return new ClientResponse(false, null, "响应为空", 6);
        }
        catch (Exception exception) {
            o3.f_2 logger = p6.a_2.a;
            Object[] array = new Object[0];
            logger.getClass();
            o3.f_2.f(array);
            return new ClientResponse(false, null, exception.getMessage() != null ? exception.getMessage() : "网络请求失败", 6);
        }

    }
}
