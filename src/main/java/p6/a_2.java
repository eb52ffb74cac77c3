// Holder of the app logger instance under its shrunk name (p6.LogHolder); field a = logger.
package p6;

import android.util.Log;

public final class a_2 {
    /**
     * One shared instance for all callers.
     */
    public static final Logger a = new Logger();

    private a_2() {
    }

    /** The logger instance; Kotlin callers use the instance calls a.d() and a.f(). */
    public static final class Logger extends o3.f_2 {
        /**
         * Instance form: calls write with no arguments at the fixed level.
         */
        public void d() {
            write(Log.DEBUG);
        }

        public void f() {
            write(Log.ERROR);
        }
    }
}
