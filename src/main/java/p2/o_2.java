// Stands for okhttp3.ResponseBody (a real ResponseBody handing on to the one it wraps): top of the
// response-body names (responses.ResponseBody, response.ResponseBody, body.ResponseBody,
// httpclient.StreamedResponseBody extend it, in that order).
// k/readText = string().
package p2;

public class o_2 extends okhttp3.ResponseBody {
    /**
     * Every read goes to this body; contentType, contentLength and source are passed straight
     * through.
     */
    public final okhttp3.ResponseBody real;

    protected o_2(okhttp3.ResponseBody real) {
        this.real = real;
    }

    @Override
    public okhttp3.MediaType contentType() {
        return real.contentType();
    }

    @Override
    public long contentLength() {
        return real.contentLength();
    }

    @Override
    public okio.BufferedSource source() {
        return real.source();
    }

    /**
     * Both names go through string(), which reads the whole body and closes it, so call one of
     * them at most once per body.
     */
    public final String k() throws java.io.IOException {
        return string();
    }

    public final String readText() throws java.io.IOException {
        return string();
    }
}
