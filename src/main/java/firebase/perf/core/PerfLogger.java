/*
 * Writes messages to the Android log under the "FirebasePerformance" tag, but only while the
 * enabled flag is true. getInstance creates one shared instance lazily, using double-checked
 * locking on the volatile INSTANCE field. Each instance holds the PlatformHelper stored in
 * PlatformHelper.loggerInstance. The *Format methods build the message with String.format in
 * Locale.ENGLISH, so digits and separators do not change with the device locale.
 */
package firebase.perf.core;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
    public static volatile PerfLogger INSTANCE;
    /**
     * Starts false, so every logging method below does nothing until something sets this to true.
     */
    public boolean enabled = false;
    public final PlatformHelper helper;

    // Reuses the shared PlatformHelper, creating it on first use.
    public PerfLogger() {
        PlatformHelper platformHelper;
        // The check and the create happen under the class lock, so constructors running at the
        // same time agree on a single helper with variant 0.
        synchronized (PlatformHelper.class) {
            if (PlatformHelper.loggerInstance == null) {
                PlatformHelper.loggerInstance = new PlatformHelper(0);
            }
            platformHelper = PlatformHelper.loggerInstance;
        }
        this.helper = platformHelper;
    }

    public static PerfLogger getInstance() {
        // Once INSTANCE is published, the volatile read lets callers skip the lock. The second
        // check inside the lock stops two racing threads from each building a logger.
        if (INSTANCE == null) {
            synchronized (PerfLogger.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PerfLogger();
                }
            }
        }
        return INSTANCE;
    }

    public final void warnFormat(String str, Object... objArr) {
        if (this.enabled) {
            // Formatting only happens when logging is enabled, so a disabled logger does no
            // formatting work.
            String format = String.format(Locale.ENGLISH, str, objArr);
            Log.w("FirebasePerformance", format);
        }
    }

    public final void warn(String str) {
        if (this.enabled) {
            Log.w("FirebasePerformance", str);
        }
    }

    public final void debugFormat(String str, Object... objArr) {
        if (this.enabled) {
            String format = String.format(Locale.ENGLISH, str, objArr);
            Log.d("FirebasePerformance", format);
        }
    }

    public final void debug(String str) {
        if (this.enabled) {
            Log.d("FirebasePerformance", str);
        }
    }

    public final void errorFormat(String str, Object... objArr) {
        if (this.enabled) {
            String format = String.format(Locale.ENGLISH, str, objArr);
            Log.e("FirebasePerformance", format);
        }
    }

    public final void infoFormat(String str, Object... objArr) {
        if (this.enabled) {
            String format = String.format(Locale.ENGLISH, str, objArr);
            Log.i("FirebasePerformance", format);
        }
    }
}
