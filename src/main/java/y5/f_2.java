// Stands for okhttp3.internal.http.RealInterceptorChain (okhttp3.Interceptor.Chain): e = request(), b = proceed.
package y5;

public class f_2 {
    public final okhttp3.Interceptor.Chain real;
    public final request.Request e;

    public f_2(okhttp3.Interceptor.Chain real) {
        this.real = real;
        // The request is wrapped once when the wrapper is built, so e holds the chain's request
        // from then.
        this.e = new request.Request(real.request());
    }

    public final http.Response b(j.w_2 request) {
        try {
            return new http.Response(real.proceed(request.real));
        } catch (java.io.IOException e) {
            // Rethrows the IOException unchecked, so b needs no throws clause while callers still
            // get the exception.
            throw t5.c0_2.<RuntimeException>sneaky(e);
        }
    }
}
