// Stands for okhttp3.internal.Util (b = checkDuration, c = checkOffsetAndCount, x = toImmutableList).
package u5;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class b_2 {
    public static int b(long duration, TimeUnit unit) {
        return okhttp3.internal.Util.checkDuration("timeout", duration, unit);
    }

    public static void c(long arrayLength, long offset, long count) {
        okhttp3.internal.Util.checkOffsetAndCount(arrayLength, offset, count);
    }

    public static List x(List list) {
        return okhttp3.internal.Util.toImmutableList(list);
    }
}
