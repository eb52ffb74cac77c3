package app.update;

import functions.Supplier;

import httpclient.HttpClient;
import httpclient.HttpClientBuilder;

import httputil.TimeoutUtil;

import ktutil.KotlinHelpers;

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
        KotlinHelpers.checkNotNullParameter(timeUnit, "unit");
        builder.connectTimeout = TimeoutUtil.checkDuration(30L, timeUnit);
        builder.readTimeout = TimeoutUtil.checkDuration(60L, timeUnit);
        return new HttpClient(builder.toReal().addInterceptor(app.api.BackendOverride.INSTANCE));
    }
}
