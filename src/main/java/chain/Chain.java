// Stands for okhttp3.Interceptor.Chain: request = request(), proceed = proceed.
package chain;

public class Chain {
    public final okhttp3.Interceptor.Chain real;
    public final request.Request request;

    public Chain(okhttp3.Interceptor.Chain real) {
        this.real = real;
        this.request = new request.Request(real.request());
    }

    public final http.Response proceed(j.w_2 request) {
        try {
            return new http.Response(real.proceed(request.real));
        } catch (java.io.IOException e) {
            throw t5.c0_2.<RuntimeException>sneaky(e);
        }
    }
}
