package com.bumptech.glide;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import dark.black.live.wallpapers.BlackWallpaperApplication;

/**
 * The app's analytics logger: {@code logEvent} for screen and app events, {@code logAdEvent} for ad
 * events (loads, clicks, click times), each logged through the application's Firebase Analytics.
 * App code, not part of Glide, although it sits in its package.
 */
public final class AnalyticsLogger {
    /** Play Core graph: provides the asset pack state store. */
    public static final appupdate.InstanceProvider STORE_PROVIDER = app.splitinstall.SplitInstallStore::new;

    /** An app event, e.g. ("Main Screen", "Menu Screen", "Rate Us Click"). */
    public static void logEvent(String category, String action, String label) {
        log(category, action, label);
    }

    /** An ad event, e.g. ("Advertise Click", "Banner", "Favorite"). */
    public static void logAdEvent(String category, String action, String label) {
        log(category, action, label);
    }

    /** The category is the event name (letters, digits and underscores); action and label its parameters. */
    private static void log(String category, String action, String label) {
        // Events are dropped without logging until the application instance exists.
        BlackWallpaperApplication app = BlackWallpaperApplication.instance;
        if (app == null) {
            return;
        }
        // The analytics instance is fetched on first use and cached on the application for later
        // events.
        if (app.firebaseAnalytics == null) {
            app.firebaseAnalytics = FirebaseAnalytics.getInstance(app);
        }
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        // The category is trimmed, then each run of non-word characters becomes one underscore:
        // "Rate Us Click" gives "Rate_Us_Click". A null category throws NullPointerException.
        app.firebaseAnalytics.logEvent(category.trim().replaceAll("\\W+", "_"), params);
    }
}
