// The app's own logger under another name.
package app.text;

import android.util.Log;

public final class AppLogger extends logging.AppLogger {
    public static void e(Object... args) {
        write(Log.ERROR, args);
    }
}
