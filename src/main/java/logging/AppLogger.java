// The app's own logger (a Timber-like facade whose message arguments the shrinker stripped); every call writes one line to android.util.Log.
package logging;

import android.util.Log;

public class AppLogger {
    public static final String TAG = "MxjPad";

    public static void log(Object... args) {
        write(Log.INFO, args);
    }

    public static void debug(Object... args) {
        write(Log.DEBUG, args);
    }

    public static void error(Object... args) {
        write(Log.ERROR, args);
    }

    /** Instance form used from Kotlin as LogHolder.logger.e(). */
    public void e() {
        // No arguments, so the line holds only the calling class and method.
        write(Log.ERROR);
    }

    /**
     * Writes the caller's class and method (the stripped message gave no other context), then the
     * arguments separated by spaces; a Throwable argument adds its stack trace.
     */
    protected static void write(int priority, Object... args) {
        StringBuilder line = new StringBuilder();
        // Takes the first frame outside the logger classes and the o3. and p6. packages. If none
        // is found, the line starts with the arguments.
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            String cls = frame.getClassName();
            if (!cls.endsWith("AppLogger") && !cls.endsWith("LogHolder") && !cls.startsWith("o3.") && !cls.startsWith("p6.")) {
                // Simple class name only: a.b.Foo with method bar becomes Foo.bar.
                line.append(cls.substring(cls.lastIndexOf('.') + 1)).append('.').append(frame.getMethodName());
                break;
            }
        }
        Throwable thrown = null;
        // A null vararg array counts as no arguments.
        if (args != null) {
            for (Object arg : args) {
                // Only the first Throwable gets a stack trace; any later one is printed as text.
                if (arg instanceof Throwable && thrown == null) {
                    thrown = (Throwable) arg;
                } else {
                    line.append(' ').append(arg);
                }
            }
        }
        if (thrown != null) {
            line.append('\n').append(Log.getStackTraceString(thrown));
        }
        Log.println(priority, TAG, line.toString());
    }
}
