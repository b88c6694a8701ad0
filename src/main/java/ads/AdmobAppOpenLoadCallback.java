/*
 * Handles the AdMob app-open load result for AppOpenManager as the first step of a two-network
 * chain. Success stores the ad and its load time in the manager and, if a SplashActivity is
 * current and a splash callback is registered, asks that splash to show the ad. Failure clears the
 * stored ad and calls loadAdManagerAd so Ad Manager is tried next.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.wallpaper.ui.SplashCallback;
import dark.black.live.wallpapers.Activity.SplashActivity;
import dark.black.live.wallpapers.AppOpenManager;
import com.bumptech.glide.AnalyticsLogger;
import time.TimeProvider;

public final class AdmobAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager appOpenManager;

    public AdmobAppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("AppOpenManager", "Admob onAdFailedToLoad");
        appOpenManager.appOpenAd = null;
        AnalyticsLogger.logEvent("admob Advertise", "Admob Open Ad", "onAppOpenAdFailedToLoad");
        // The splash is not notified on this failure; it keeps waiting until the next load reports
        // back.
        appOpenManager.loadAdManagerAd();
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        Log.e("AppOpenManager", "Admob onAdLoaded");
        appOpenManager.appOpenAd = appOpenAd;
        appOpenManager.loadTime = TimeProvider.now();
        AnalyticsLogger.logEvent("admob Advertise", "Admob Open Ad", "onAppOpenAdLoaded");
        if (appOpenManager.currentActivity instanceof SplashActivity) {
            SplashCallback splashCallback = appOpenManager.splashCallback;
            if (splashCallback != null) {
                ((SplashActivity) splashCallback).showInterstitialAd();
            }
        }
    }
}
