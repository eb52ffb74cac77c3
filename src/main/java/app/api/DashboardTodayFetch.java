/*
 * Suspended-work body that fetches the dashboard's today and month service totals and maps the
 * reply to a ServiceStatsResponse. It first turns selected HTTP status codes into fixed error
 * texts. It then parses the JSON body, accepting both snake_case and camelCase keys for each count
 * and amount. An empty body or any exception yields an error response through the one-argument
 * ServiceStatsResponse constructor, so the method returns rather than throws.
 */
package app.api;

import org.json.JSONObject;

/** Coroutine body that loads today's and this month's service totals. */
public final class DashboardTodayFetch extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final w4.e_2 b(Object value, w4.e_2 continuation) {
        return new DashboardTodayFetch(continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        // Creates an instance through b and runs l on it immediately with s4.k_2.a.
        return ((DashboardTodayFetch) b((l5.w_2) scope, (w4.e_2) continuation)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object result) {
        h4.a_2.b0(result);
        ServiceStatsResponse statsResponse;
        try {
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i("https://www.app-backend.example/api/services/dashboard/today");
            requestBuilder.e();
            j.w_2 request = requestBuilder.b();
            s4.g_2 primaryDelegate = ApiMapper.primary$delegate;
            t5.f0_2 response = ApiMapper.getPrimary().a(request).f();
            p2.o_2 body = response.k;
            if (body != null) {
                String bodyText = body.k();
                if (bodyText != null) {
                    // The status is examined only once a non-null body text exists; with a null
                    // body, the empty-response error wins regardless of status.
                    int statusCode = response.h;
                    String noError = null;
                    String statusMessage;
                    if (statusCode == 401) {
                        statusMessage = "\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
                    } else if (statusCode == 403) {
                        statusMessage = "\u8d26\u53f7\u6216\u5bc6\u7801\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
                    } else if (statusCode == 404) {
                        statusMessage = "\u8bf7\u6c42\u7684\u8d44\u6e90\u4e0d\u5b58\u5728";
                    } else if (500 <= statusCode && statusCode < 600) {
                        statusMessage = "\u670d\u52a1\u5668\u6682\u65f6\u65e0\u6cd5\u54cd\u5e94\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
                    } else {
                        statusMessage = null;
                    }
                    if (statusMessage != null) {
                        return new ServiceStatsResponse(statusMessage);
                    }
                    JSONObject json = new JSONObject(bodyText);
                    JSONObject data = json.optJSONObject("data");
                    ServiceStatsData statsData;
                    if (data != null) {
                        JSONObject today = data.optJSONObject("today");
                        JSONObject month = data.optJSONObject("month");
                        ServiceStatsToday todayStats;
                        if (today != null) {
                            // The snake_case key wins, with the camelCase key as fallback and then
                            // 0. For {"todayCount":3,"today_amount":12.5} this gives count 3 and
                            // amount 12.5.
                            int count = today.optInt("today_count", today.optInt("todayCount", 0));
                            double amount = today.optDouble("today_amount", today.optDouble("todayAmount", 0.0));
                            // ServiceStatsToday takes the amount first and the count second, the
                            // reverse of the reading order above.
                            todayStats = new ServiceStatsToday(amount, count);
                        } else {
                            todayStats = null;
                        }
                        ServiceStatsMonth monthStats;
                        if (month != null) {
                            int count = month.optInt("month_count", month.optInt("monthCount", 0));
                            double amount = month.optDouble("month_amount", month.optDouble("monthAmount", 0.0));
                            monthStats = new ServiceStatsMonth(amount, count);
                        } else {
                            monthStats = null;
                        }
                        // A missing today or month object gives a null part inside a non-null
                        // ServiceStatsData; only a missing data object makes statsData null.
                        statsData = new ServiceStatsData(todayStats, monthStats);
                    } else {
                        statsData = null;
                    }
                    // success is read independently of data, so a reply can carry parsed totals
                    // together with success false.
                    boolean success = json.optBoolean("success", false);
                    String error = json.optString("error");
                    // optString returns an empty string for an absent key. It is turned into null,
                    // so an absent error and an empty one both mean no error.
                    String errorOrNull = error.length() != 0 ? error : noError;
                    return new ServiceStatsResponse(success, statsData, errorOrNull);
                }
            }
            return new ServiceStatsResponse("\u54cd\u5e94\u4e3a\u7a7a");
        } catch (Exception e) {
            Object[] args = new Object[0];
            o3.f_2.f(args);
            String message = e.getMessage();
            String errorMessage = message == null ? "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" : message;
            statsResponse = new ServiceStatsResponse(errorMessage);
        }
        return statsResponse;
    }

    public DashboardTodayFetch(w4.e_2 continuation) {
        super(continuation);
    }
}
