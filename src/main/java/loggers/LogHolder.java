// Holder of the app logger instance; hands on to logging.LogHolder.
package loggers;

import logging.AppLogger;

public final class LogHolder {
    /**
     * The same instance as logging.LogHolder.logger; write skips this class as a caller frame.
     */
    public static final AppLogger logger = logging.LogHolder.logger;

    private LogHolder() {
    }
}
