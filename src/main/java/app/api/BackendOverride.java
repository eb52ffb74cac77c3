package app.api;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the app at another backend: when the system property "mxjpad.backend"
 * holds a base URL (such as http://127.0.0.1:8080), every request the app's HTTP clients send to a
 * placeholder host (*.example) goes to that base instead, with its path and query kept.
 */
public final class BackendOverride implements Interceptor {
    public static final BackendOverride INSTANCE = new BackendOverride();

    public static HttpUrl rewrite(HttpUrl url) {
        String base = System.getProperty("mxjpad.backend");
        HttpUrl target = base == null ? null : HttpUrl.parse(base);
        if (target == null || !url.host().endsWith(".example")) return url;
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        Request request = chain.request();
        HttpUrl url = rewrite(request.url());
        return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
    }
}
