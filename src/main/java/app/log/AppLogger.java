// The app's own logger under another name: log/debug/error come from logging.AppLogger.
package app.log;

import android.util.Log;

public class AppLogger extends logging.AppLogger {
    public static void e(Object... args) {
        write(Log.ERROR, args);
    }

    public static void exception(Object... args) {
        write(Log.ERROR, args);
    }

    public static void warn(Object... args) {
        write(Log.WARN, args);
    }
}
