// Stands for okhttp3.OkHttpClient.Builder (timeout fields in milliseconds).
package httpclient;

import java.util.concurrent.TimeUnit;

public class HttpClientBuilder {
    // -1 = not set (keep OkHttp's default)
    public int connectTimeout = -1;
    public int readTimeout = -1;

    public final okhttp3.OkHttpClient.Builder toReal() {
        okhttp3.OkHttpClient.Builder b = new okhttp3.OkHttpClient.Builder();
        // Zero is passed on and means no timeout in OkHttp; only negatives keep the default.
        // Example: 5000 is five seconds.
        if (connectTimeout >= 0) b.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        if (readTimeout >= 0) b.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        return b;
    }
}
