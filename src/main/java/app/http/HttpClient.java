// Stands for okhttp3.OkHttpClient (a name in the chain below network.ApiService).
package app.http;

public class HttpClient extends http.HttpClient {
    public HttpClient(okhttp3.OkHttpClient.Builder builder) {
        super(builder);
    }
}
