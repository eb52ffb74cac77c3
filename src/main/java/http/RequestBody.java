// Stands for okhttp3.RequestBody; the 4-argument constructor is RequestBody.create(byte[], type, offset, count).
package http;

public class RequestBody extends app.http.RequestBody {
    public RequestBody(okhttp3.RequestBody real) {
        super(real);
    }

    public RequestBody(t5.v_2 contentType, byte[] content, int byteCount, int offset) {
        // byteCount comes before offset here, the reverse of okhttp's order; a null type adds no
        // Content-Type.
        super(okhttp3.RequestBody.create(content, contentType == null ? null : contentType.real, offset, byteCount));
    }
}
