// Stands for the statics RequestBody.create(String, MediaType) and MediaType.get(String).
package httpext;

public final class HttpExtensions {
    public static http.RequestBody createBody(String content, t5.v_2 contentType) {
        return new http.RequestBody(okhttp3.RequestBody.create(content, contentType == null ? null : contentType.real));
    }
    public static http.MediaTypes parseMediaType(String text) {
        return http.MediaTypes.get(text);
    }
}
