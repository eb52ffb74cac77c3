/*
 * Loads one service record by recordId and returns a ServiceRecordDetailResponse. l sends the
 * request and requires a body. It then turns status codes 401, 403, 404 and 500–599 into fixed
 * Chinese messages before any parsing, and only then reads success, data and error from the JSON.
 * The data object goes to ApiMapper.parseServiceRecordDetail. Exceptions inside the try, including
 * malformed JSON, end in the single-string response form.
 */
package app.api;

import org.json.JSONObject;

public final class ServiceRecordFetcher extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public ServiceRecordFetcher(int recordId, w4.e_2 continuation) {
        super(continuation);
        this.recordId = recordId;
    }

    public final int recordId;

    @Override
    public final w4.e_2 b(Object value, w4.e_2 continuation) {
        return new ServiceRecordFetcher(this.recordId, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((ServiceRecordFetcher) b((l5.w_2) scope, (w4.e_2) continuation)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object result) {
        h4.a_2.b0(result);
        try {
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i("https://www.service-host.example/api/services/records/" + this.recordId);
            requestBuilder.e();
            t5.f0_2 response = ApiMapper.getPrimaryValue().a(requestBuilder.b()).f();
            p2.o_2 body = response.k;
            String responseText = body != null ? body.k() : null;
            // The body is checked before the status, so a status error that arrives without a body
            // is reported as "响应为空" instead of by its status message.
            if (responseText == null) {
                return new ServiceRecordDetailResponse("响应为空");
            }
            int statusCode = response.h;
            String statusError;
            // Each listed code stops here. Other codes, such as 400, fall through and are parsed
            // like a normal reply.
            if (statusCode == 401) {
                statusError = "登录已过期，请重新登录";
            } else if (statusCode == 403) {
                statusError = "账号或密码错误，请重新登录";
            } else if (statusCode == 404) {
                statusError = "请求的资源不存在";
            } else if (500 <= statusCode && statusCode < 600) {
                statusError = "服务器暂时无法响应，请稍后重试";
            } else {
                statusError = null;
            }
            if (statusError != null) {
                return new ServiceRecordDetailResponse(statusError);
            }
            JSONObject json = new JSONObject(responseText);
            JSONObject dataJson = json.optJSONObject("data");
            ServiceRecordDetail detail = dataJson != null ? ApiMapper.parseServiceRecordDetail(dataJson) : null;
            boolean success = json.optBoolean("success", false);
            String error = json.optString("error");
            // An error that is empty or reads as the text "null" is passed on as null. A parsed
            // detail is kept even when success is false.
            return new ServiceRecordDetailResponse(success, detail, error.length() > 0 && !h4.a_2.d(error, "null") ? error : null);
        } catch (Exception e) {
            o3.f_2.f(new Object[0]);
            String message = e.getMessage();
            return new ServiceRecordDetailResponse(message == null ? "网络请求失败" : message);
        }
    }
}
