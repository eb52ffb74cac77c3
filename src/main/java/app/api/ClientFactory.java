/*
 * Function0 factory for the app's HTTP client. Each invocation builds a new client whose builder
 * carries a user-agent interceptor, an auth interceptor and three timeout fields set to one
 * duration chosen by kind. The two shared instances cover the short and long timeout cases.
 */
package app.api;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Builds the HTTP client; kind 0 uses 30-second timeouts, any other kind 120 seconds. */
public final class ClientFactory extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    /**
     * kind 0 selects 30 seconds. longTimeout uses kind 1, which falls to the default branch and
     * gets 120 seconds.
     */
    public static final ClientFactory shortTimeout = new ClientFactory(0);
    public static final ClientFactory longTimeout = new ClientFactory(1);
    public final int kind;

    public ClientFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return createClient();
            default:
                return createClient();
        }
    }

    /**
     * Each call builds a fresh builder and client, so clients from repeated calls share no
     * interceptor instances.
     */
    public final t5.a0_2 createClient() {
        switch (kind) {
            case 0:
                {
                    t5.z_2 builder = new t5.z_2();
                    UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor();
                    ArrayList interceptors = builder.c;
                    // The user-agent interceptor is added before the auth interceptor, so the list
                    // in builder.c holds them in that order.
                    interceptors.add(userAgentInterceptor);
                    interceptors.add(new AuthInterceptor());
                    TimeUnit unit = TimeUnit.SECONDS;
                    // checkDuration validates the 30-second value before it is stored in r, s and
                    // t; all three get the same duration.
                    builder.r = okhttp3.internal.Util.checkDuration("timeout", 30L, unit);
                    builder.s = okhttp3.internal.Util.checkDuration("timeout", 30L, unit);
                    builder.t = okhttp3.internal.Util.checkDuration("timeout", 30L, unit);
                    return new t5.a0_2(builder);
                }
            default:
                {
                    t5.z_2 builder = new t5.z_2();
                    UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor();
                    ArrayList interceptors = builder.c;
                    interceptors.add(userAgentInterceptor);
                    interceptors.add(new AuthInterceptor());
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Same construction as the kind 0 branch; only the duration differs, 120
                    // seconds for each of the three fields.
                    builder.r = okhttp3.internal.Util.checkDuration("timeout", 120L, unit);
                    builder.s = okhttp3.internal.Util.checkDuration("timeout", 120L, unit);
                    builder.t = okhttp3.internal.Util.checkDuration("timeout", 120L, unit);
                    return new t5.a0_2(builder);
                }
        }
    }
}
