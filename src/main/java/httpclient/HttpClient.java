// Stands for okhttp3.OkHttpClient (a name in the chain below network.ApiService).
package httpclient;

public class HttpClient extends app.http.HttpClient {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.toReal());
    }

    public HttpClient(okhttp3.OkHttpClient.Builder builder) {
        super(builder);
    }
}
