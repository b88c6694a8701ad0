package dark.black.live.wallpapers;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app outside surefire: java -cp <test classpath> dark.black.live.wallpapers.AppMain (runs LaunchApp). */
public class AppMain {
    public static void main(String[] args) {
        // Has Robolectric instrument the Android jars itself rather than load preinstrumented
        // ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.out.println("FAILED: " + f + "\n" + f.getTrace());
        }
        // Exit code 0 only when every test passed.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
