// Stands for okhttp3.MultipartBody.
package app.http;

public class MultipartBody extends http.RequestBody {
    public static final http.MediaTypes FORM = new http.MediaTypes(okhttp3.MultipartBody.FORM);

    public MultipartBody(okhttp3.MultipartBody real) {
        super(real);
    }
}
