/*
 * Fetches the list of assessment configs with a GET and maps each JSON entry to an
 * AssessmentConfig inside an AssessmentConfigListResponse. As with the other request steps, b
 * rebinds to a new continuation and i runs l on that copy straight away. l returns at the first
 * deciding point: a false success flag, a missing data array, a parsed list, or an empty body.
 * Exceptions become a failed response carrying their message.
 */
package app.api;

import java.util.ArrayList;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * GET /api/assessment/configs
 * 返回成功时 data 为数组：{ id, name, description, is_active }
 * 失败时 success=false，error 为错误信息
 */
public final class FetchAssessmentConfigs extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public FetchAssessmentConfigs(w4.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final w4.e_2 b(Object value, w4.e_2 continuation) {
        return new FetchAssessmentConfigs(continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((FetchAssessmentConfigs) b(scope, (w4.e_2) continuation)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object result) {
        h4.a_2.b0(result);
        AssessmentConfigListResponse response;
        try {
            t5.c0_2 builder = new t5.c0_2();
            builder.i("https://app.service.example/api/assessment/configs");
            builder.e();
            j.w_2 request = builder.b();
            s4.g_2 primaryClient = ApiMapper.primaryClient;
            p2.o_2 responseBody = ApiMapper.getPrimaryValue().a(request).f().k;
            if (responseBody != null) {
                String json = responseBody.k();
                if (json != null) {
                    JSONObject root = new JSONObject(json);
                    if (!root.optBoolean("success", false)) {
                        return new AssessmentConfigListResponse(false, null, root.optString("error"), 2);
                    }
                    JSONArray arr = root.optJSONArray("data");
                    // A successful reply without a data array returns success with a null list,
                    // not an empty one.
                    if (arr == null) {
                        return new AssessmentConfigListResponse(true, null, null, 6);
                    }
                    // Walks indexes 0 to length-1; optJSONObject gives null for entries that are
                    // not objects, and those are dropped instead of failing the whole list.
                    IntRange range = RangesKt.until(0, arr.length());
                    ArrayList list = new ArrayList<>();
                    IntIterator iterator = range.iterator();
                    while (iterator.hasNext()) {
                        JSONObject o = arr.optJSONObject(iterator.nextInt());
                        AssessmentConfig config;
                        if (o != null) {
                            int id = o.optInt("id");
                            String name = o.optString("name");
                            // optString yields "" for a missing name; that case ends as "" again
                            // through the null step below, so name is never null in the config.
                            if (name.length() <= 0) {
                                name = null;
                            }
                            if (name == null) {
                                name = "";
                            }
                            String description = o.optString("description");
                            // An empty description becomes null, as does one that h4.a_2.d matches
                            // against the text "null".
                            if (description.length() <= 0 || h4.a_2.d(description, "null")) {
                                description = null;
                            }
                            // Snake-case is_active wins, and isActive is read only as its
                            // fallback; a reply with neither counts as active. Example:
                            // {"isActive":false} gives false, {} gives true.
                            boolean active = o.optBoolean("is_active", o.optBoolean("isActive", true));
                            config = new AssessmentConfig(id, name, description, active);
                        } else {
                            config = null;
                        }
                        if (config != null) {
                            list.add(config);
                        }
                    }
                    return new AssessmentConfigListResponse(true, list, null, 4);
                }
            }
            return new AssessmentConfigListResponse(false, null, "响应为空", 2);
        } catch (Exception e) {
            o3.f_2 logger = p6.a_2.a;
            Object[] args = new Object[0];
            logger.getClass();
            o3.f_2.f(args);
            String message;
            response = new AssessmentConfigListResponse(false, null,
                    (message = e.getMessage()) == null ? "网络请求失败" : message, 2);
        }
        return response;
    }
}
