// The app's own logger under its shrunk name (o3.AppLogger): d = debug, f = error.
package o3;

import android.util.Log;

public class f_2 extends logging.AppLogger {
    /**
     * Static entries: the arguments go to write unchanged, at a fixed level.
     */
    public static void d(Object... args) {
        write(Log.DEBUG, args);
    }

    public static void f(Object... args) {
        write(Log.ERROR, args);
    }
}
