// The app's own logger under another name: error comes from logging.AppLogger.
package app.logging;

import android.util.Log;

public final class AppLogger extends logging.AppLogger {
    public static void info(Object... args) {
        write(Log.INFO, args);
    }
}
