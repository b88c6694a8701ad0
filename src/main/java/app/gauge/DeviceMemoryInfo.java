/*
 * Holds the process Runtime and a device MemoryInfo snapshot, which the constructor fills once
 * through the ActivityManager obtained from the given context.
 */
package app.gauge;

import android.app.ActivityManager;
import android.content.Context;

import firebase.perf.core.PerfLogger;

public final class DeviceMemoryInfo {
    public final Runtime runtime;
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;

    static {
        // Loading this class makes sure the PerfLogger singleton has been created.
        PerfLogger.getInstance();
    }

    public DeviceMemoryInfo(Context context) {
        Runtime runtime = Runtime.getRuntime();
        this.runtime = runtime;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryInfo = new ActivityManager.MemoryInfo();
        this.activityManager.getMemoryInfo(memoryInfo);
    }
}
