// Holder of the app logger instance; hands on to app.log.LogHolder.
package app.logging;

import app.log.AppLogger;

public final class LogHolder {
    public static final AppLogger logger = app.log.LogHolder.logger;

    private LogHolder() {
    }
}
