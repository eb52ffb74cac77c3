// Stands for okhttp3.Response (one link of a chain of names for the same wrapper; see the top class).
package http;

public class Response extends HttpResponse {
    /**
     * Public constructor, so code outside this package can wrap a response.
     */
    public Response(okhttp3.Response real) {
        super(real);
    }
}
