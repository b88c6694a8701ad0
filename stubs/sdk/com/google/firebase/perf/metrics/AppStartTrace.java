// Stand-in for Firebase Performance's AppStartTrace (not served): app-start timing state, no tracing.
package com.google.firebase.perf.metrics;

public final class AppStartTrace {
    /** A recorded start time, null until recorded. */
    public Object k;
    public boolean q;
}
