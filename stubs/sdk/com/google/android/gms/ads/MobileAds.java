// Stand-in for Google Mobile Ads' MobileAds (SDK not served): initialisation completes at once; every
// load of any format reports no fill unless a test called setNextLoadSucceeds(true) first. No network.
// A shown full-screen ad stays on screen for AD_ON_SCREEN_MS (main-looper time), as a real one does
// while it plays; only then does it pay its reward, if any, and report dismissed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean nextLoadSucceeds;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                return Collections.emptyMap();
            }
        };
        MAIN.post(() -> listener.onInitializationComplete(status));
    }

    /** Test hook: the next ad load (one call, any format) fills instead of reporting no fill. */
    public static void setNextLoadSucceeds(boolean succeeds) {
        nextLoadSucceeds = succeeds;
    }

    /** Takes the outcome of one load now and delivers it later on the main looper, as the SDK does. */
    public static void completeLoad(Runnable onFill, Runnable onNoFill) {
        boolean fill = nextLoadSucceeds;
        nextLoadSucceeds = false;
        MAIN.post(fill ? onFill : onNoFill);
    }

    public static <T> void completeLoad(AdLoadCallback<T> callback, T ad) {
        completeLoad(() -> callback.onAdLoaded(ad), () -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    /** How long a shown full-screen ad stays on screen before it is dismissed. */
    public static final long AD_ON_SCREEN_MS = 5000;

    /** Shows a full-screen ad: shown and impression now; the reward if any, then dismissed, when it ends. */
    public static void showFullScreen(FullScreenContentCallback callback, Runnable reward) {
        MAIN.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
        });
        // Dismissal always comes after AD_ON_SCREEN_MS here; the real SDK reports it only when the
        // user closes the ad.
        MAIN.postDelayed(() -> {
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        }, AD_ON_SCREEN_MS);
    }
}
