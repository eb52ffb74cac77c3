// Stands for okio.ByteString.Companion (f = encodeUtf8).
package e6;

public final class a_2 {
    public static g6.k_2 f(String text) {
        return new g6.k_2(okio.ByteString.encodeUtf8(text).toByteArray());
    }
}
