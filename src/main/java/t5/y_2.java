// Stands for okhttp3.MultipartBody (f = MIXED, g = FORM).
package t5;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a real OkHttp MultipartBody; the raw parts list is passed on with an unchecked cast, so it
 * must hold okhttp3.MultipartBody.Part items.
 */
public class y_2 extends http.RequestBody {
    public static final http.MediaTypes f = new http.MediaTypes(okhttp3.MultipartBody.MIXED);
    public static final http.MediaTypes g = new http.MediaTypes(okhttp3.MultipartBody.FORM);

    public y_2(okio.ByteString boundary, v_2 type, List parts) {
        super(new okhttp3.MultipartBody(boundary, type.real, (List<okhttp3.MultipartBody.Part>) parts));
    }
}
