// Stands for the byte-array okhttp3.RequestBody made by RequestBody.create(byte[], type, offset, count).
package app.http;

public class ByteArrayRequestBody extends http.RequestBody {
    public ByteArrayRequestBody(t5.v_2 contentType, byte[] content, int byteCount, int offset) {
        super(contentType, content, byteCount, offset);
    }
}
