/*
 * Loads service items, inactive ones included and optionally limited to one category, and maps
 * each JSON entry to a ServiceItem inside a ServiceItemsResponse. i makes a fresh copy through b
 * and runs l on it. l builds the query, sends it through ApiMapper's client and walks the data
 * array. Items are parsed before the success flag is read, so a reply with success false still
 * returns any items it carried.
 */
package app.api;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ServiceItemsLoader extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Null means no category filter; a value adds a categoryId query parameter.
     */
    public final Integer categoryId;

    public ServiceItemsLoader(Integer num, w4.e_2 continuation) {
        super(continuation);
        this.categoryId = num;
    }

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        return new ServiceItemsLoader(this.categoryId, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ServiceItemsLoader) b((l5.w_2) obj, (w4.e_2) obj2)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object obj) {
        h4.a_2.b0(obj);
        try {
            String str = "https://www.backend.example/api/services/items?includeInactive=true";
            if (this.categoryId != null) {
                // The base query already contains ?, so the filter is joined with &; categoryId 3
                // gives includeInactive=true&categoryId=3.
                str = str + "&categoryId=" + this.categoryId.intValue();
            }
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i(str);
            requestBuilder.e();
            j.w_2 request = requestBuilder.b();
            s4.g_2 okHttpClient = ApiMapper.primaryLazy;
            p2.o_2 body = ApiMapper.getPrimaryValue().a(request).f().k;
            if (body != null) {
                String string = body.k();
                if (string != null) {
                    JSONObject jSONObject = new JSONObject(string);
                    JSONArray jSONArray = jSONObject.optJSONArray("data");
                    ArrayList arrayList = new ArrayList();
                    if (jSONArray != null) {
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            // getJSONObject throws if an entry is not an object, and that aborts
                            // the whole load into the catch block instead of skipping the entry.
                            JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                            int iOptInt = jSONObject2.optInt("id");
                            // Reads the snake_case key first, then camelCase, then 0, the reverse
                            // of the delete-check counts; {"categoryId":4} gives 4.
                            int iOptInt2 = jSONObject2.optInt("category_id", jSONObject2.optInt("categoryId", 0));
                            String strOptString = jSONObject2.optString("name");
                            String name = "";
                            if (strOptString.length() == 0) {
                                strOptString = "";
                            }
                            // A literal "null" text is treated like a missing name, so name ends
                            // as an empty string and is never null.
                            if (h4.a_2.d(strOptString, "null")) {
                                strOptString = null;
                            }
                            if (strOptString != null) {
                                name = strOptString;
                            }
                            // Same snake-then-camel order, with 0.0 when neither price key is
                            // present.
                            double dOptDouble = jSONObject2.optDouble("base_price", jSONObject2.optDouble("basePrice", 0.0d));
                            String strOptString2 = jSONObject2.optString("description");
                            if (strOptString2.length() == 0) {
                                strOptString2 = null;
                            }
                            // An empty or literal "null" description becomes null.
                            String description = strOptString2 != null && !h4.a_2.d(strOptString2, "null") ? strOptString2 : null;
                            // Null unless the key exists and is not JSON null, so a missing
                            // duration stays distinct from 0.
                            Integer numValueOf = (!jSONObject2.has("duration_minutes") || jSONObject2.isNull("duration_minutes")) ? null : new Integer(jSONObject2.optInt("duration_minutes"));
                            boolean zOptBoolean = jSONObject2.optBoolean("is_system", jSONObject2.optBoolean("isSystem", false));
                            // Unlike is_system, which defaults to false, a missing active flag
                            // counts as active.
                            boolean zOptBoolean2 = jSONObject2.optBoolean("is_active", jSONObject2.optBoolean("isActive", true));
                            // Tries category_name, then categoryName; if both are empty the value
                            // is null, and a literal "null" text is also turned into null below.
                            String strOptString3 = jSONObject2.optString("category_name");
                            if (strOptString3.length() == 0) {
                                strOptString3 = jSONObject2.optString("categoryName");
                                if (strOptString3.length() == 0) {
                                    strOptString3 = null;
                                }
                            }
                            String categoryName = strOptString3 != null && !h4.a_2.d(strOptString3, "null") ? strOptString3 : null;
                            arrayList.add(new ServiceItem(iOptInt, iOptInt2, name, dOptDouble, description, numValueOf, zOptBoolean, zOptBoolean2, categoryName));
                        }
                    }
                    boolean success = jSONObject.optBoolean("success", false);
                    String errorString = jSONObject.optString("error");
                    // An empty or literal "null" error is passed on as null.
                    String error = errorString.length() > 0 && !h4.a_2.d(errorString, "null") ? errorString : null;
                    return new ServiceItemsResponse(success, arrayList, error);
                }
            }
            // The single-argument form carries only the empty-response message.
            return new ServiceItemsResponse("响应为空");
        } catch (Exception e) {
            o3.f_2 logger = p6.a_2.a;
            Object[] objArr = new Object[0];
            logger.getClass();
            o3.f_2.f(objArr);
            String message = e.getMessage();
            if (message == null) {
                // The fallback text here is a short generic failure message, not the
                // network-failure text the other loaders use.
                message = "失败";
            }
            return new ServiceItemsResponse(message);
        }
    }
}
