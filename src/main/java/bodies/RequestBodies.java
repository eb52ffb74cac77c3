// Stands for the statics RequestBody.create(String, MediaType) and MediaType.get(String).
package bodies;

public final class RequestBodies {
    public static http.RequestBody create(String content, t5.v_2 contentType) {
        return new http.RequestBody(okhttp3.RequestBody.create(content, contentType == null ? null : contentType.real));
    }
    public static http.MediaTypes parseMediaType(String text) {
        return http.MediaTypes.get(text);
    }
    public static http.MediaTypes mediaType(String text) {
        return http.MediaTypes.get(text);
    }
    public static http.MediaTypes getMediaType(String text) {
        return http.MediaTypes.get(text);
    }
    public static http.MediaTypes toMediaType(String text) {
        return http.MediaTypes.get(text);
    }
}
