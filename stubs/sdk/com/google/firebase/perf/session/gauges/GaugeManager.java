// Stand-in for Firebase Performance's GaugeManager (not served): gauges are not collected.
package com.google.firebase.perf.session.gauges;

public final class GaugeManager {
    /** Logs the gauge metadata of a session. */
    public static void a(GaugeManager manager, String sessionId, Object applicationState) {
    }

    /** Flushes the gauges collected for a session. */
    public static void c(GaugeManager manager, String sessionId, Object applicationState) {
    }
}
