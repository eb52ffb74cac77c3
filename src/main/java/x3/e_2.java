// Stands for an R8-merged static class; here only its OkHttp members: v = MediaType.get, n = RequestBody.create(String, MediaType), o = MultipartBody.Part.createFormData (M and L are app code, not provided).
package x3;

public final class e_2 {
    public static http.MediaTypes v(String text) {
        return http.MediaTypes.get(text);
    }
    public static http.RequestBody n(String content, t5.v_2 contentType) {
        return new http.RequestBody(okhttp3.RequestBody.create(content, contentType == null ? null : contentType.real));
    }
    public static app.http.Part o(String name, String filename, app.http.RequestBody body) {
        return new app.http.Part(okhttp3.MultipartBody.Part.createFormData(name, filename, body.toReal()));
    }
}
