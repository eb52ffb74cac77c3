package app.update;

import ktcore.SyncLazy;

public abstract class AppScopes {

    public static final SyncLazy clientLazy;

    static {
        HttpClientProvider httpClientProvider = HttpClientProvider.INSTANCE;
        clientLazy = new SyncLazy(httpClientProvider);
    }
}
