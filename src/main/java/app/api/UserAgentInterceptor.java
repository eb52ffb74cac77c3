/*
 * OkHttp interceptor that gives each outgoing request without a User-Agent header one, taken from
 * an ApiDispatcher built around UserAgentValue.
 */
package app.api;

import coroutineSingletons.ApiDispatcher;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    /**
     * Read through getValue on every request that lacks the header. The value is cast to String,
     * so any other type throws ClassCastException.
     */
    public final ApiDispatcher userAgent;

    public UserAgentInterceptor() {
        this.userAgent = new ApiDispatcher(new UserAgentValue());
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // only add the header when the request does not carry one yet
        if (request.headers().get("User-Agent") == null) {
            Request.Builder builder = request.newBuilder();
            builder.header("User-Agent", (String)this.userAgent.getValue());
            request = builder.build();
        }

        // Requests that already carry a User-Agent go on unchanged.
        return chain.proceed(request);
    }
}
