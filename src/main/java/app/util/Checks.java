// Stands for okhttp3.internal.Util.checkOffsetAndCount.
package app.util;

public final class Checks {
    private Checks() {
    }

    public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        okhttp3.internal.Util.checkOffsetAndCount(arrayLength, offset, count);
    }
}
