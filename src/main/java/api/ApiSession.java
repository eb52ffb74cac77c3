// Another name of app.api.ApiClient (the session token and the app's HTTP client), as UpdateChecker reads it.
package api;

public final class ApiSession extends app.api.ApiClient {
    /** The 30-second client's lazy holder. */
    public static final kotlin.Lazy sessionLazy = kotlin.LazyKt.lazy(app.api.ApiClient::getPrimaryValue);

    private ApiSession() {
    }
}
