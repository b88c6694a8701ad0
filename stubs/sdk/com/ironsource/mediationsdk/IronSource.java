// Stand-in for IronSource LevelPlay (not served): interstitial loads report no fill unless a test
// called setNextLoadSucceeds(true) first; a ready interstitial, when shown, reports opened, shown and
// closed. No network.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public final class IronSource {
    /** The SDK's code for "no ads to show". */
    public static final int ERROR_CODE_NO_FILL = 509;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static LevelPlayInterstitialListener interstitialListener;
    private static AdInfo readyInterstitial;
    private static boolean nextLoadSucceeds;

    public enum AD_UNIT {
        INTERSTITIAL, BANNER
    }

    /**
     * This is empty here, while the SDK initialises with the app key.
     */
    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
    }

    /** Test hook: the next interstitial load fills instead of reporting no fill. */
    public static void setNextLoadSucceeds(boolean succeeds) {
        nextLoadSucceeds = succeeds;
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * The load fills only by the test flag, with none of the network request the SDK makes.
     */
    public static void loadInterstitial() {
        boolean fill = nextLoadSucceeds;
        nextLoadSucceeds = false;
        MAIN.post(() -> {
            if (fill) {
                readyInterstitial = new AdInfo();
                if (interstitialListener != null) {
                    interstitialListener.onAdReady(readyInterstitial);
                }
            } else if (interstitialListener != null) {
                interstitialListener.onAdLoadFailed(new IronSourceError(ERROR_CODE_NO_FILL, "No ads to show"));
            }
        });
    }

    public static boolean isInterstitialReady() {
        return readyInterstitial != null;
    }

    /**
     * Nothing is shown: the three callbacks come in one posted task, unlike the SDK's full-screen
     * ad.
     */
    public static void showInterstitial(Activity activity) {
        AdInfo adInfo = readyInterstitial;
        readyInterstitial = null;
        MAIN.post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener == null) {
                return;
            }
            if (adInfo == null) {
                listener.onAdShowFailed(new IronSourceError(ERROR_CODE_NO_FILL, "No ads to show"), null);
                return;
            }
            listener.onAdOpened(adInfo);
            listener.onAdShowSucceeded(adInfo);
            listener.onAdClosed(adInfo);
        });
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
