// Stands for okhttp3.Response (one link of a chain of names for the same wrapper; see the top class).
package http;

public class HttpResponse extends t5.f0_2 {
    /**
     * Protected: instances come only through subclasses such as Response.
     */
    protected HttpResponse(okhttp3.Response real) {
        super(real);
    }
}
