// Stands for okhttp3.Request (one link of a chain of names for the same wrapper; see the top class).
package http;

public class HttpRequest extends j.w_2 {
    /**
     * Protected: only subclasses wrap a request.
     */
    protected HttpRequest(okhttp3.Request real) {
        super(real);
    }
}
