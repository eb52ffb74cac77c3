// Stands for okhttp3.OkHttpClient (bottom of the chain below network.ApiService).
package t5;

public class a0_2 extends network.ApiService {
    public a0_2(z_2 builder) {
        // The builder's settings are copied into a fresh OkHttp builder on every call.
        super(builder.toReal());
    }
}
