// Stands for okhttp3.Request.Builder (one link of the chain of builder names; members on t5.c0_2).
package app.http;

public class RequestBuilder extends network.RequestBuilder {
    public RequestBuilder() {
        super();
    }

    public RequestBuilder(okhttp3.Request.Builder real) {
        super(real);
    }
}
