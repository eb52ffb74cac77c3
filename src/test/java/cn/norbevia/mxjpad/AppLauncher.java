package cn.norbevia.mxjpad;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The README's start command: boots the app under Robolectric (LaunchScreen) outside surefire. */
public class AppLauncher {
    public static void main(String[] args) {
        // An optional first argument sets the launch.dir system property before the run starts.
        if (args.length > 0) System.setProperty("launch.dir", args[0]);
        Result result = JUnitCore.runClasses(LaunchScreen.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        // Exits with 0 only when every test passed and with 1 otherwise. Failure traces go to
        // stderr first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
