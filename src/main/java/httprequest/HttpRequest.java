// Stands for okhttp3.Request (one link of a chain of names for the same wrapper; see the top class).
package httprequest;

public class HttpRequest extends http.HttpRequest {
    protected HttpRequest(okhttp3.Request real) {
        super(real);
    }
}
