// Stands for okhttp3.internal.http.RealResponseBody (the body of a network response): contentLength and
// source as fields. Bottom of the response-body names (see p2.o_2).
package httpclient;

public class StreamedResponseBody extends body.ResponseBody {
    public final long contentLength;
    public final okio.BufferedSource source;

    public StreamedResponseBody(okhttp3.ResponseBody real) {
        super(real);
        // Both are read once here. contentLength is -1 when unknown, and the source can be
        // consumed only once.
        this.contentLength = real.contentLength();
        this.source = real.source();
    }
}
