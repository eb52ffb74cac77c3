// Holder of the app logger instance, typed as app.log.AppLogger.
package app.log;

public final class LogHolder {
    public static final AppLogger logger = new AppLogger();

    private LogHolder() {
    }
}
