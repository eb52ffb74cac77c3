// The app's own logger under another name; inherits log(...) from logging.AppLogger.
package log;

/**
 * Adds no members. write skips it as a caller frame because the name ends in AppLogger.
 */
public final class AppLogger extends logging.AppLogger {
}
