/*
 * Task that fetches one page of a client's health-check reports and maps the JSON reply to a
 * HealthCheckListResponse. l builds the URL from clientId, page and pageSize and reads the body.
 * On a success flag it turns each object in the extracted data array into a HealthCheckRecord,
 * accepting both snake_case and camelCase field names. A false success flag, a missing body or any
 * exception in the try each produce a failed response with an error text. b and i only copy the
 * task onto a new continuation and run it.
 */
package app.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取患者的健康检查报告列表
 */
public final class ListClientReports extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int clientId;
    public final int page;
    public final int pageSize;

    public ListClientReports(int i, int i2, int i3, w4.e_2 continuation) {
        super(continuation);
        this.clientId = i;
        this.page = i2;
        this.pageSize = i3;
    }

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        return new ListClientReports(this.clientId, this.page, this.pageSize, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return
            ((ListClientReports) b((l5.w_2) obj, (w4.e_2) obj2))
                .l(s4.k_2.a);
    }

    @Override
    public final Object l(Object $result) {
        h4.a_2.b0($result);
        try {
            t5.c0_2 requestBuilder = new t5.c0_2();
            // page and pageSize are appended as given, with no range check here.
            requestBuilder.i("https://www.service-host.example/api/health-check-reports/client/" + this.clientId + "?page=" + this.page + "&pageSize=" + this.pageSize);
            requestBuilder.e();
            j.w_2 okHttpRequest = requestBuilder.b();
            t5.f0_2 response = ApiMapper.getPrimaryValue().a(okHttpRequest).f();
            p2.o_2 responseBody = response.k;
            if (responseBody != null) {
                String string = responseBody.k();
                if (string != null) {
                    JSONObject jSONObject = new JSONObject(string);
                    if (!jSONObject.optBoolean("success", false)) {
                        // On failure the error string is passed through as-is, so a reply without
                        // an error field yields an empty string, not null.
                        return new HealthCheckListResponse(false, null, null, jSONObject.optString("error"), 6);
                    }
                    Object opt = jSONObject.opt("data");
                    o3.f_2 logger = p6.a_2.a;
                    Objects.toString(opt);
                    Object[] array = new Object[0];
                    logger.getClass();
                    o3.f_2.d(array);
                    // ApiMapper.extractArray may return null, which is handled the same as an
                    // empty array below.
                    JSONArray jSONArray = ApiMapper.extractArray(opt);
                    if (jSONArray != null) {
                        jSONArray.length();
                    }
                    o3.f_2.d();
                    List records;
                    if (jSONArray != null && jSONArray.length() > 0) {
                        IntRange intRangeUntil = RangesKt.until(0, jSONArray.length());
                        ArrayList recordList = new ArrayList<>();
                        records = recordList;
                        IntIterator it = intRangeUntil.iterator();
                        while (it.hasNext()) {
                            // Elements that are not JSON objects come back null from optJSONObject
                            // and are skipped, so the list can be shorter than the array.
                            JSONObject jSONObjectOptJSONObject = jSONArray.optJSONObject(it.nextInt());
                            HealthCheckRecord healthCheckRecord = null;
                            if (jSONObjectOptJSONObject != null) {
                                o3.f_2 logger2 = p6.a_2.a;
                                Iterator<String> itKeys = jSONObjectOptJSONObject.keys();
                                h4.a_2.r(itKeys, "keys(...)");
                                kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.asSequence(itKeys)).toString();
                                Object[] array2 = new Object[0];
                                logger2.getClass();
                                o3.f_2.d(array2);
                                int optInt = jSONObjectOptJSONObject.optInt("id");
                                // The snake_case key wins and the camelCase key is the fallback; a
                                // missing or empty name becomes null.
                                String optString = jSONObjectOptJSONObject.optString("client_name", jSONObjectOptJSONObject.optString("clientName"));
                                h4.a_2.p(optString);
                                if (optString.length() <= 0) {
                                    optString = null;
                                }
                                // total_score falls back to score, then to 0. For example
                                // {"id":7,"score":80,"photos":[{},{}]} gives id 7, totalScore 80,
                                // a null name and createdAt, and photoCount 2.
                                int totalScore = jSONObjectOptJSONObject.optInt("total_score", jSONObjectOptJSONObject.optInt("score", 0));
                                String createdAt = jSONObjectOptJSONObject.optString("created_at", jSONObjectOptJSONObject.optString("createdAt"));
                                h4.a_2.p(createdAt);
                                if (createdAt.length() <= 0) {
                                    createdAt = null;
                                }
                                String chiefComplaint = ApiMapper.nonEmptyOrNull(jSONObjectOptJSONObject.optString("chief_complaint", jSONObjectOptJSONObject.optString("chiefComplaint")));
                                JSONArray photos = jSONObjectOptJSONObject.optJSONArray("photos");
                                // Only the length of photos is kept; a missing or non-array value
                                // counts as 0.
                                int photoCount = photos != null ? photos.length() : 0;
                                healthCheckRecord = new HealthCheckRecord(optInt, optString, null, totalScore, createdAt, chiefComplaint, photoCount, null, false, 3);
                                o3.f_2.d();
                            }
                            if (healthCheckRecord != null) {
                                recordList.add(healthCheckRecord);
                            }
                        }
                    } else {
                        // This branch gives the shared empty list (EmptyList.INSTANCE).
                        records = kotlin.collections.EmptyList.INSTANCE;
                    }
                    // records keeps the array's order. Because it may be the shared empty list,
                    // callers should treat it as read-only.
                    return new HealthCheckListResponse(true, records, null, null, 12);
                }
            }
            // Reached when the body or its text is null.
            return new HealthCheckListResponse(false, null, null, "响应为空", 6);
        }
        catch (Exception exception) {
            o3.f_2 logger3 = p6.a_2.a;
            Object[] array3 = new Object[0];
            logger3.getClass();
            o3.f_2.f(array3);
            // Errors from malformed JSON end here too, with the exception message preferred over
            // the fallback text.
            return
                new HealthCheckListResponse(
                    false, null, null, exception.getMessage() != null ? exception.getMessage() : "网络请求失败", 6);
        }

    }
}
