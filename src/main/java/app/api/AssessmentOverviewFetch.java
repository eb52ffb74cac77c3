/*
 * Suspended-work body that fetches the assessment statistics overview over HTTP and turns the JSON
 * reply into an AssessmentStatsResponse. The method returns a response on every path instead of
 * throwing. An empty body, a false success flag and any exception all become failure responses
 * with an error text. A successful reply carries an AssessmentStatsData whose overview may be
 * null.
 */
package app.api;

import org.json.JSONObject;

/** Coroutine body that loads the assessment statistics overview. */
public final class AssessmentOverviewFetch extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final w4.e_2 b(Object value, w4.e_2 continuation) {
        return new AssessmentOverviewFetch(continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        // Creates a fresh instance through b and runs l on it at once, passing s4.k_2.a as the
        // initial result.
        return ((AssessmentOverviewFetch) b((l5.w_2) scope, (w4.e_2) continuation)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object result) {
        h4.a_2.b0(result);
        AssessmentStatsResponse response;
        try {
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i("https://www.app-backend.example/api/assessment/my/stats/overview");
            requestBuilder.e();
            j.w_2 request = requestBuilder.b();
            s4.g_2 primaryDelegate = ApiMapper.primary$delegate;
            p2.o_2 body = ApiMapper.getPrimary().a(request).f().k;
            if (body != null) {
                String bodyText = body.k();
                if (bodyText != null) {
                    JSONObject json = new JSONObject(bodyText);
                    // A missing success key reads as false. The error then comes from optString,
                    // which yields an empty string rather than null when the key is absent. Mask 2
                    // leaves data null.
                    if (!json.optBoolean("success", false)) {
                        return new AssessmentStatsResponse(false, null, json.optString("error"), 2);
                    }
                    JSONObject data = json.optJSONObject("data");
                    JSONObject overview;
                    if (data != null) {
                        overview = data.optJSONObject("overview");
                    } else {
                        overview = null;
                    }
                    // Missing count keys default to 0. For example, an overview of
                    // {"total_count":5} gives a total of 5 and zero for today, excellent, good and
                    // warning.
                    AssessmentStatsOverview overviewStats = overview != null
                            ? new AssessmentStatsOverview(overview.optInt("total_count", 0),
                            overview.optInt("today_count", 0), overview.optInt("excellent_count", 0),
                            overview.optInt("good_count", 0), overview.optInt("warning_count", 0)) : null;
                    return new AssessmentStatsResponse(true, new AssessmentStatsData(overviewStats), null, 4);
                }
            }
            // Reached when the body or its text is null.
            return new AssessmentStatsResponse(false, null, "\u54cd\u5e94\u4e3a\u7a7a", 2);
        } catch (Exception e) {
            Object[] args = new Object[0];
            o3.f_2.f(args);
            String message;
            // Catches JSON parse failures as well as request errors; an exception without a
            // message falls back to a fixed error text.
            response = new AssessmentStatsResponse(false, null,
                    (message = e.getMessage()) == null ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" : message, 2);
        }
        return response;
    }

    public AssessmentOverviewFetch(w4.e_2 continuation) {
        super(continuation);
    }
}
