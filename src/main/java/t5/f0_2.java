// Stands for okhttp3.Response: top of the response names (http.HttpResponse, http.Response extend it,
// in that order). h/code = code(), k/body = body().
package t5;

public class f0_2 {
    public final okhttp3.Response real;
    public final int h;
    public final int code;
    public final httpclient.StreamedResponseBody k;
    public final httpclient.StreamedResponseBody body;

    protected f0_2(okhttp3.Response real) {
        this.real = real;
        // Code and body are read once here; h and code, k and body hold the same values.
        this.h = real.code();
        this.code = this.h;
        okhttp3.ResponseBody b = real.body();
        // A response without a body gives null in both k and body.
        this.k = b == null ? null : new httpclient.StreamedResponseBody(b);
        this.body = this.k;
    }

    public final boolean isSuccessful() {
        return real.isSuccessful();
    }
}
