// Stands for the byte-array okhttp3.RequestBody made by RequestBody.create(byte[], type, offset, count).
package t5;

public class d0_2 extends http.RequestBody {
    public d0_2(v_2 contentType, byte[] content, int byteCount, int offset) {
        super(contentType, content, byteCount, offset);
    }
}
