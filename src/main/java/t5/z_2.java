// Stands for okhttp3.OkHttpClient.Builder: c = interceptors, r/s/t = connect/read/write timeout (ms).
package t5;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Collects settings only; toReal builds a new OkHttp builder from them on each call, so later
 * changes to c, r, s or t never reach a builder already made.
 */
public class z_2 {
    public final ArrayList c = new ArrayList();
    // -1 = not set (keep OkHttp's default)
    public int r = -1;
    public int s = -1;
    public int t = -1;

    public final okhttp3.OkHttpClient.Builder toReal() {
        okhttp3.OkHttpClient.Builder b = new okhttp3.OkHttpClient.Builder();
        // Interceptors are added in list order; an element that is not an okhttp3.Interceptor
        // throws ClassCastException here.
        for (Object i : c) {
            b.addInterceptor((okhttp3.Interceptor) i);
        }
        // Zero is passed on, and OkHttp reads a zero timeout as no timeout.
        if (r >= 0) b.connectTimeout(r, TimeUnit.MILLISECONDS);
        if (s >= 0) b.readTimeout(s, TimeUnit.MILLISECONDS);
        if (t >= 0) b.writeTimeout(t, TimeUnit.MILLISECONDS);
        return b;
    }
}
