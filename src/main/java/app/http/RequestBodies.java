// Stands for the statics RequestBody.create(String, MediaType), MediaType.get(String), MultipartBody.Part.createFormData.
package app.http;

public final class RequestBodies {
    public static http.RequestBody createBody(String content, t5.v_2 contentType) {
        return new http.RequestBody(okhttp3.RequestBody.create(content, contentType == null ? null : contentType.real));
    }
    public static http.MediaTypes parseMediaType(String text) {
        return http.MediaTypes.get(text);
    }
    public static okhttp3.MultipartBody.Part createFormPart(String name, String filename, app.http.RequestBody body) {
        return okhttp3.MultipartBody.Part.createFormData(name, filename, body.toReal());
    }
}
