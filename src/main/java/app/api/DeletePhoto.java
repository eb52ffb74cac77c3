/*
 * Task that sends a request to the photo URL for photoId and maps the reply to a
 * DeletePhotoResponse. b copies the task onto a new continuation and i runs that copy's l. Any
 * exception inside l's try becomes a DeletePhotoResponse built from an error text alone.
 */
package app.api;

import org.json.JSONObject;

/**
 * 删除照片
 */
public final class DeletePhoto extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long photoId;

    public DeletePhoto(long j, w4.e_2 continuation) {
        super(continuation);
        this.photoId = j;
    }

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        return new DeletePhoto(this.photoId, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return
            ((DeletePhoto) b((l5.w_2) obj, (w4.e_2) obj2))
                .l(s4.k_2.a);
    }

    @Override
    public final Object l(Object $result) {
        h4.a_2.b0($result);
        try {
            DeletePhoto deletePhoto = this;
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i("https://www.service-host.example/api/photos/by-id/" + deletePhoto.photoId);
            t5.c0_2.d(requestBuilder);
            j.w_2 okHttpRequest = requestBuilder.b();
            t5.f0_2 response = ApiMapper.getPrimaryValue().a(okHttpRequest).f();
            p2.o_2 responseBody = response.k;
            if (responseBody != null) {
                String string = responseBody.k();
                if (string != null) {
                    // 401 表示登录已过期
                    if (response.h == 401) {
                        return new DeletePhotoResponse("登录已过期");
                    }
                    // The 401 check runs before parsing, so such a reply maps to the expired-login
                    // text even when its body is not JSON. It still needs a non-null body text to
                    // get there.
                    JSONObject jSONObject = new JSONObject(string);
                    boolean optBoolean = jSONObject.optBoolean("success", false);
                    String optString = jSONObject.optString("message");
                    String optString2 = jSONObject.optString("error");
                    // Unlike DeleteHealthCheckReport, empty message and error strings are passed
                    // through as empty rather than turned into null.
                    return new DeletePhotoResponse(optString, optString2, optBoolean);
                }
            }
            return new DeletePhotoResponse("响应为空");
        }
        catch (Exception exception) {
            o3.f_2 logger = p6.a_2.a;
            Object[] array = new Object[0];
            logger.getClass();
            o3.f_2.f(array);
            String message = exception.getMessage() != null ? exception.getMessage() : "删除失败";
            return new DeletePhotoResponse(message);
        }

    }
}
