/*
 * Supplier behind AppScopes' lazy client. It builds a network service with a 30-second connect
 * timeout, a 60-second read timeout and the backend override interceptor.
 */
package app.update;

import functions.Supplier;

import httpclient.HttpClientBuilder;
import network.ApiService;

import okhttp3.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import lambda.LambdaBase;

import java.util.concurrent.TimeUnit;

public final class HttpClientProvider extends LambdaBase implements Supplier {
    public static final HttpClientProvider INSTANCE = new HttpClientProvider(0);

    public HttpClientProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object get() {
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // checkDuration converts the seconds to milliseconds and throws on negative or
        // out-of-range values.
        builder.connectTimeout = Util.checkDuration("timeout", 30L, timeUnit);
        builder.readTimeout = Util.checkDuration("timeout", 60L, timeUnit);
        return new ApiService(builder.toReal().addInterceptor(app.api.BackendOverride.INSTANCE));
    }
}
