// Stands for okhttp3.Request (one link of a chain of names for the same wrapper; see the top class).
package request;

public class Request extends http.HttpRequest {
    /**
     * Passes the OkHttp request unchanged to http.HttpRequest.
     */
    public Request(okhttp3.Request real) {
        super(real);
    }
}
