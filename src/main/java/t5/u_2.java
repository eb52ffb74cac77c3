// Stands for okhttp3.Interceptor (a = intercept): implementations are real interceptors.
package t5;

public interface u_2 extends okhttp3.Interceptor {
    f0_2 a(y5.f_2 chain);

    @Override
    default okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) {
        // Only the wrapped response reaches OkHttp; a null from a throws NullPointerException.
        return a(new y5.f_2(chain)).real;
    }
}
