/*
 * Reads the shared ApiClient.token before each request and uses AuthSession's flag and lock after
 * the response arrives.
 */
package app.api;

// Adds the bearer token to outgoing requests and reports an expired session once on HTTP 401.
public final class AuthInterceptor implements t5.u_2 {

    @Override
    public final t5.f0_2 a(y5.f_2 chain) {
        j.w_2 request = chain.e;
        String token = ApiClient.token;
        // An Authorization header already set by the caller is kept.
        if (token != null && ((t5.r_2) request.d).f("Authorization") == null) {
            t5.c0_2 builder = request.f();
            builder.a("Authorization", "Bearer ".concat(token));
            request = builder.b();
        }
        t5.f0_2 response = chain.b(request);
        if (response.h == 401) {
            // Check-and-set under the lock, so concurrent 401s notify only once; the flag is set
            // even when no listener exists, which silences later 401s.
            synchronized (AuthSession.INSTANCE) {
                if (!AuthSession.loggedOutNotified) {
                    AuthSession.loggedOutNotified = true;
                    d5.l_2 listener = AuthSession.sessionListener;
                    if (listener != null) {
                        listener.j("登录已过期，请重新登录");
                    }
                }
            }
        }
        return response;
    }
}
