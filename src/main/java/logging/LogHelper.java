package logging;

import android.util.Log;

/** Logs the animation library's warnings. */
public final class LogHelper {
    private LogHelper() {}

    public static void warning(String message, Throwable error) {
        // Every warning goes under the LOTTIE tag, with its throwable's trace.
        Log.w("LOTTIE", message, error);
    }
}
