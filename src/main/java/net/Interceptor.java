// Stands for okhttp3.Interceptor. It does not extend the real interface (its nested Chain type would hide
// the app's chain.Chain import in implementations); toReal() turns an implementation into a real one.
package net;

public interface Interceptor {
    http.HttpResponse intercept(chain.Chain chain);

    static okhttp3.Interceptor toReal(final Interceptor interceptor) {
        return c -> interceptor.intercept(new chain.Chain(c)).real;
    }
}
