package app.api;

import chain.Chain;
import coroutineSingletons.ApiDispatcher;
import http.HttpRequest;
import net.Headers;
import http.HttpResponse;
import net.Interceptor;
import http.RequestBuilder;

/**
 * Adds a User-Agent header to outgoing requests that lack one.
 */
public final class UserAgentInterceptor implements Interceptor {
    public final ApiDispatcher userAgent;

    public UserAgentInterceptor() {
        // The value is computed through the holder and read with getValue on each request.
        this.userAgent = new ApiDispatcher(new UserAgentValue());
    }

    @Override
    public final HttpResponse intercept(Chain chain) {
        HttpRequest request = chain.request;
        // only add the header when the request does not carry one yet
        if (((Headers)request.headers).header("User-Agent") == null) {
            RequestBuilder builder = request.newBuilder();
            builder.header("User-Agent", (String)this.userAgent.getValue());
            request = builder.build();
        }

        return chain.proceed(request);
    }
}
