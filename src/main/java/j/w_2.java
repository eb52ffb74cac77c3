// Stands for okhttp3.Request: top of the request names (http.HttpRequest, request.Request extend it,
// in that order). d/headers = headers(), f = newBuilder().
package j;

public class w_2 {
    public final okhttp3.Request real;
    public final net.Headers d;
    public final net.Headers headers;

    protected w_2(okhttp3.Request real) {
        this.real = real;
        this.d = new net.Headers(real.headers());
        // d and headers are one object, so both names see the same headers, fixed when the request
        // was wrapped.
        this.headers = this.d;
    }

    public final http.RequestBuilder f() {
        // Each call gives a fresh builder; changing it never alters this request.
        return new http.RequestBuilder(real.newBuilder());
    }

    public final http.RequestBuilder newBuilder() {
        return new http.RequestBuilder(real.newBuilder());
    }
}
