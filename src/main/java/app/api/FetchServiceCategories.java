/*
 * Loads service categories with a GET and turns the reply into a ServiceCategoriesResponse. Unlike
 * the assessment fetches, l parses the data array before looking at the success flag, so the list
 * and the flag are reported side by side and a reply with success false can still carry
 * categories. An empty body gives a failure built from a fixed text; any exception gives one built
 * from its message.
 */
package app.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务项目分类
 * GET /api/services/categories
 * 返回：{ success, data: Array<ServiceCategory>, error? }
 */
public final class FetchServiceCategories extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public FetchServiceCategories(w4.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final w4.e_2 b(Object value, w4.e_2 continuation) {
        return new FetchServiceCategories(continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((FetchServiceCategories) b(scope, (w4.e_2) continuation)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object result) {
        h4.a_2.b0(result);
        ServiceCategoriesResponse response;
        try {
            t5.c0_2 builder = new t5.c0_2();
            builder.i("https://app.service.example/api/services/categories");
            builder.e();
            j.w_2 request = builder.b();
            s4.g_2 primaryClient = ApiMapper.primaryClient;
            p2.o_2 responseBody = ApiMapper.getPrimaryValue().a(request).f().k;
            if (responseBody != null) {
                String json = responseBody.k();
                if (json != null) {
                    JSONObject root = new JSONObject(json);
                    JSONArray arr = root.optJSONArray("data");
                    // data starts empty, so a reply without an array yields an empty list rather
                    // than null.
                    ArrayList data = new ArrayList<>();
                    String noError = null;
                    if (arr != null) {
                        int len = arr.length();
                        for (int i = 0; i < len; i++) {
                            // getJSONObject, unlike optJSONObject in the config fetch, throws on
                            // an entry that is not an object, so one bad entry sends the whole
                            // call to the catch block.
                            JSONObject o = arr.getJSONObject(i);
                            int id = o.optInt("id");
                            String name = o.optString("name");
                            if (name.length() == 0) {
                                name = "";
                            }
                            if (h4.a_2.d(name, "null")) {
                                name = null;
                            }
                            if (name == null) {
                                name = "";
                            }
                            // Snake-case keys take priority with camelCase as fallback; defaults
                            // are sort order 0, not system, and active.
                            int sortOrder = o.optInt("sort_order", o.optInt("sortOrder", 0));
                            boolean system = o.optBoolean("is_system",
                                    o.optBoolean("isSystem", false));
                            boolean active = o.optBoolean("is_active",
                                    o.optBoolean("isActive", true));
                            data.add(new ServiceCategory(id, sortOrder, name, system, active));
                        }
                    }
                    boolean success = root.optBoolean("success", false);
                    String errorText = root.optString("error");
                    // Error text is kept only when non-empty and not matched by h4.a_2.d against
                    // "null"; otherwise error stays null.
                    String error = errorText.length() > 0 && !h4.a_2.d(errorText, "null") ? errorText : noError;
                    return new ServiceCategoriesResponse(success, data, error);
                }
            }
            return new ServiceCategoriesResponse("响应为空");
        } catch (Exception e) {
            o3.f_2 logger = p6.a_2.a;
            Object[] args = new Object[0];
            logger.getClass();
            o3.f_2.f(args);
            String message;
            response = new ServiceCategoriesResponse((message = e.getMessage()) == null ? "失败" : message);
        }
        return response;
    }
}
