// Holder of the app logger instance, typed as o3.AppLogger.
package p6;

import o3.AppLogger;

public final class LogHolder {
    /**
     * Created once at class load and shared by every caller.
     */
    public static final AppLogger logger = new AppLogger();

    private LogHolder() {
    }
}
