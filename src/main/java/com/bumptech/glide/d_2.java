package com.bumptech.glide;

import android.util.Log;

/**
 * The app's analytics logger: {@code l} for screen and app events, {@code m} for ad events (loads,
 * clicks, click times). App code, not part of Glide, although it sits in its package.
 */
public final class d_2 {
    /** Play Core graph: provides the asset pack state store. */
    public static final appupdate.InstanceProvider a = app.splitinstall.SplitInstallStore::new;

    /** An app event, e.g. ("Main Screen", "Menu Screen", "Rate Us Click"). */
    public static void l(String category, String action, String label) {
        Log.i("Analytics", category + " | " + action + " | " + label);
    }

    /** An ad event, e.g. ("Advertise Click", "Banner", "Favorite"). */
    public static void m(String category, String action, String label) {
        Log.i("AdAnalytics", category + " | " + action + " | " + label);
    }
}
