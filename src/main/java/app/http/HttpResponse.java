// Stands for okhttp3.Response (one link of a chain of names for the same wrapper; see the top class).
package app.http;

public class HttpResponse extends network.HttpResponse {
    protected HttpResponse(okhttp3.Response real) {
        super(real);
    }
}
