// Stands for okio.ByteString; h = ByteString.EMPTY.
package g6;

public class k_2 extends okio.ByteString {
    public static final k_2 h = new k_2(new byte[0]);

    public k_2(byte[] data) {
        super(data);
    }
}
