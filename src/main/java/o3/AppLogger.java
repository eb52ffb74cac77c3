// The app's own logger under another name; inherits log(...) from logging.AppLogger.
package o3;

/**
 * Adds no members; everything comes from logging.AppLogger.
 */
public class AppLogger extends logging.AppLogger {
}
