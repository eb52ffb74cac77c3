// Stands for okhttp3.RequestBody: top of the request-body names (http.RequestBody, then t5.y_2,
// app.http.MultipartBody extend it). Either hands on to a real body, or (app subclasses) is turned into
// one by toReal().
package app.http;

public abstract class RequestBody {
    public final okhttp3.RequestBody real;

    protected RequestBody() {
        this.real = null;
    }

    protected RequestBody(okhttp3.RequestBody real) {
        this.real = real;
    }

    public http.MediaTypes contentType() {
        return http.MediaTypes.of(real.contentType());
    }

    public long contentLength() {
        try {
            return real.contentLength();
        } catch (java.io.IOException e) {
            throw t5.c0_2.<RuntimeException>sneaky(e);
        }
    }

    public void writeTo(buffers.BufferedSink sink) {
        try {
            real.writeTo(sink.real);
        } catch (java.io.IOException e) {
            throw t5.c0_2.<RuntimeException>sneaky(e);
        }
    }

    /** The real okhttp3.RequestBody for this body. */
    public final okhttp3.RequestBody toReal() {
        if (real != null) return real;
        final RequestBody self = this;
        return new okhttp3.RequestBody() {
            @Override
            public okhttp3.MediaType contentType() {
                http.MediaTypes type = self.contentType();
                return type == null ? null : type.real;
            }

            @Override
            public long contentLength() {
                return self.contentLength();
            }

            @Override
            public void writeTo(okio.BufferedSink sink) {
                self.writeTo(new buffers.BufferedSink(sink));
            }
        };
    }
}
