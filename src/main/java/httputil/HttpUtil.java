// Stands for okhttp3.internal.Util.checkOffsetAndCount.
package httputil;

public final class HttpUtil {
    public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        okhttp3.internal.Util.checkOffsetAndCount(arrayLength, offset, count);
    }
}
