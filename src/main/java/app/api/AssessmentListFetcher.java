/*
 * Fetches one page of assessments, optionally narrowed to a client and a keyword, and wraps the
 * outcome in an AssessmentListResponse. l assembles the query string from the stored fields and
 * passes the request to the object from ApiMapper.getPrimaryValue(). When the JSON success flag is
 * true, the data value goes to ApiMapper.parseAssessmentList. b and i make a fresh copy for each
 * run, so the fields stay fixed during that run. Transport and parsing exceptions come back as an
 * unsuccessful response that carries the exception message.
 */
package app.api;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public final class AssessmentListFetcher extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public AssessmentListFetcher(int page, int limit, Integer clientId, String keyword, w4.e_2 continuation) {
        super(continuation);
        this.page = page;
        this.limit = limit;
        this.clientId = clientId;
        this.keyword = keyword;
    }

    public final int page;
    public final int limit;
    public final Integer clientId;
    public final String keyword;

    @Override
    public final w4.e_2 b(Object value, w4.e_2 continuation) {
        return new AssessmentListFetcher(this.page, this.limit, this.clientId, this.keyword, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((AssessmentListFetcher) b((l5.w_2) scope, (w4.e_2) continuation)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object result) {
        h4.a_2.b0(result);
        try {
            // Example: page 2, limit 10, clientId 7 and keyword "a b" give a query ending in
            // ?page=2&limit=10&clientId=7&keyword=a+b, because URLEncoder turns spaces into plus
            // signs.
            String url = "https://www.service-host.example/api/assessment/my/list?page=" + this.page + "&limit=" + this.limit;
            Integer clientId = this.clientId;
            if (clientId != null) {
                int intValue = clientId.intValue();
                url = url + "&clientId=" + intValue;
            }
            String keyword = this.keyword;
            if (keyword != null) {
                // An empty keyword is treated like null, so no keyword parameter is added.
                if (keyword.length() <= 0) {
                    keyword = null;
                }
                if (keyword != null) {
                    url = url + "&keyword=" + URLEncoder.encode(keyword, "UTF-8");
                }
            }
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i(url);
            requestBuilder.e();
            j.w_2 request = requestBuilder.b();
            p2.o_2 body = ApiMapper.getPrimaryValue().a(request).f().k;
            String responseText = body != null ? body.k() : null;
            if (responseText == null) {
                return new AssessmentListResponse(false, null, "响应为空", 6);
            }
            JSONObject json = new JSONObject(responseText);
            if (!json.optBoolean("success", false)) {
                return new AssessmentListResponse(false, null, json.optString("error"), 6);
            }
            List assessments = ApiMapper.parseAssessmentList(json.opt("data"));
            return new AssessmentListResponse(true, assessments, null, 12);
        } catch (Exception e) {
            o3.f_2.f(new Object[0]);
            String message = e.getMessage();
            // An exception without a message falls back to "网络请求失败" ("network request failed").
            return new AssessmentListResponse(false, null, message != null ? message : "网络请求失败", 6);
        }
    }
}
