// Stands for okhttp3.OkHttpClient (a name in the chain below network.ApiService).
package http;

public class HttpClient extends network.ApiService {
    public HttpClient(okhttp3.OkHttpClient.Builder builder) {
        super(builder);
    }
}
