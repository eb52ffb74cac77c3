/*
 * Holds the process-wide HTTP client, built lazily by HttpClientProvider on first access.
 */
package app.update;

import kotlin.Lazy;

public abstract class AppScopes {

    public static final Lazy clientLazy;

    static {
        HttpClientProvider httpClientProvider = HttpClientProvider.INSTANCE;
        clientLazy = kotlin.LazyKt.lazy(httpClientProvider);
    }
}
