// Stands for okhttp3.OkHttpClient: top of the client names (t5.a0_2 extends it).
// Adds the renamed newCall overloads for the request wrappers.
package network;

public class ApiService extends okhttp3.OkHttpClient {
    public ApiService(okhttp3.OkHttpClient.Builder builder) {
        // Every client gets the BackendOverride interceptor. It is added to the caller's own
        // builder, which keeps it afterwards.
        super(builder.addInterceptor(app.api.BackendOverride.INSTANCE));
    }

    // newCall (obfuscated name)
    public final PendingCall a(j.w_2 request) {
        // a, newCall and execute are identical: each makes a new, unstarted call, and nothing is
        // sent until execute runs on the result.
        return new PendingCall(newCall(request.real));
    }

    public final PendingCall newCall(j.w_2 request) {
        return new PendingCall(newCall(request.real));
    }

    public final PendingCall execute(j.w_2 request) {
        return new PendingCall(newCall(request.real));
    }

    /** okhttp3.Call, returning the response wrapper. */
    public static final class PendingCall {
        public final okhttp3.Call real;

        public PendingCall(okhttp3.Call real) {
            this.real = real;
        }

        public final http.Response execute() throws java.io.IOException {
            // Blocks the calling thread. A Call executes only once; a second attempt throws
            // IllegalStateException.
            return new http.Response(real.execute());
        }

        // execute (obfuscated name)
        public final http.Response f() throws java.io.IOException {
            // Alias of execute, as is response.
            return execute();
        }

        public final http.Response response() throws java.io.IOException {
            return execute();
        }
    }
}
