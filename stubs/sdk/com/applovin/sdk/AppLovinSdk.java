// Stand-in for the AppLovin SDK (not served): initialisation completes at once; every MAX load reports
// no fill unless a test called setNextLoadSucceeds(true) first. No network.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static AppLovinSdk instance;
    private static boolean nextLoadSucceeds;

    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        MAIN.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /** Test hook: the next MAX ad load (one call) fills instead of reporting no fill. */
    public static void setNextLoadSucceeds(boolean succeeds) {
        nextLoadSucceeds = succeeds;
    }

    /** Takes the outcome of one load now and delivers it later on the main looper, as the SDK does. */
    public static void completeLoad(Runnable onFill, Runnable onNoFill) {
        boolean fill = nextLoadSucceeds;
        nextLoadSucceeds = false;
        MAIN.post(fill ? onFill : onNoFill);
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
