// Holder of the app logger instance (the app's own LogHolder, obfuscated as p6.a_2).
package logging;

public final class LogHolder {
    /**
     * One shared instance; the other LogHolder classes reuse this object.
     */
    public static final AppLogger logger = new AppLogger();

    private LogHolder() {
    }
}
