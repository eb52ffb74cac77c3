// Stands for okhttp3.internal.Util.checkDuration.
package httputil;

import java.util.concurrent.TimeUnit;

public final class TimeoutUtil {
    public static int checkDuration(long duration, TimeUnit unit) {
        return okhttp3.internal.Util.checkDuration("timeout", duration, unit);
    }
}
