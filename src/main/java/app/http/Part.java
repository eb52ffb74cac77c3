// Stands for okhttp3.MultipartBody.Part.
package app.http;

import java.util.ArrayList;
import java.util.List;

public class Part {
    public final okhttp3.MultipartBody.Part real;

    public Part(okhttp3.MultipartBody.Part real) {
        this.real = real;
    }

    public static List<okhttp3.MultipartBody.Part> unwrap(List parts) {
        List<okhttp3.MultipartBody.Part> out = new ArrayList<>();
        for (Object p : parts) out.add(p instanceof Part ? ((Part) p).real : (okhttp3.MultipartBody.Part) p);
        return out;
    }
}
