/*
 * Sends one request about the cached result of a client analysis and reports the server's success
 * flag, message and error as an ApiResponse. As in the other fetchers, i runs l on a fresh copy
 * built by b. Here the builder is handed to t5.c0_2.d instead of having e called on it. The
 * success flag is copied through as it is, so a false flag is not handled as a separate branch.
 */
package app.api;

import org.json.JSONObject;

public final class ClientAnalysisCacheFetcher extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public ClientAnalysisCacheFetcher(int clientAnalysisId, w4.e_2 continuation) {
        super(continuation);
        this.clientAnalysisId = clientAnalysisId;
    }

    public final int clientAnalysisId;

    @Override
    public final w4.e_2 b(Object value, w4.e_2 continuation) {
        return new ClientAnalysisCacheFetcher(this.clientAnalysisId, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((ClientAnalysisCacheFetcher) b((l5.w_2) scope, (w4.e_2) continuation)).l(s4.k_2.a);
    }

    @Override
    public final Object l(Object result) {
        h4.a_2.b0(result);
        try {
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i("https://www.service-host.example/api/ai/client-analysis/" + this.clientAnalysisId + "/cache");
            t5.c0_2.d(requestBuilder);
            j.w_2 request = requestBuilder.b();
            p2.o_2 body = ApiMapper.getPrimaryValue().a(request).f().k;
            String responseText = body != null ? body.k() : null;
            if (responseText == null) {
                return new ApiResponse(false, null, "响应为空", 10);
            }
            JSONObject json = new JSONObject(responseText);
            boolean success = json.optBoolean("success", false);
            String message = json.optString("message");
            // Empty message and error strings become null, so callers see null rather than "" when
            // the server leaves them out.
            if (message.length() <= 0) {
                message = null;
            }
            String error = json.optString("error");
            // Mask 8 sets neither bit 2 nor bit 4, so the message and error read above are kept.
            return new ApiResponse(success, message, error.length() <= 0 ? null : error, 8);
        } catch (Exception e) {
            o3.f_2.f(new Object[0]);
            String message = e.getMessage();
            // Here the fallback text is "失败" ("failed").
            return new ApiResponse(false, null, message != null ? message : "失败", 10);
        }
    }
}
