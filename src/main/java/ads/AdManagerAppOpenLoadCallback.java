/*
 * Handles the Ad Manager app-open load result for AppOpenManager by writing the loaded ad, the
 * request flag and the load time straight into that manager's public fields. It also drives the
 * splash screen, but only while the manager's current activity is a SplashActivity and a splash
 * callback is registered. On success it asks the splash to show its ad. On failure it tells the
 * splash the ad was dismissed so the splash can move on.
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

public final class AdManagerAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager appOpenManager;

    public AdManagerAppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("AppOpenManager", "Ad Manager onAdFailedToLoad");
        // The failure path ends here: the ad slot is emptied and the splash is released through
        // onAdDismissed, with no attempt at another network.
        appOpenManager.isRequesting = false;
        AnalyticsLogger.logEvent("AdManger Advertise", "AdManager Open Ad", "onAppOpenAdFailedToLoad");
        appOpenManager.appOpenAd = null;
        if (appOpenManager.currentActivity instanceof SplashActivity) {
            SplashCallback splashCallback = appOpenManager.splashCallback;
            if (splashCallback != null) {
                ((SplashActivity) splashCallback).onAdDismissed();
            }
        }
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        appOpenManager.appOpenAd = appOpenAd;
        appOpenManager.isRequesting = true;
        Log.e("AppOpenManager", "Ad Manager onAdLoaded");
        appOpenManager.loadTime = TimeProvider.now();
        AnalyticsLogger.logEvent("AdManger Advertise", "AdManager Open Ad", "onAppOpenAdLoaded");
        if (appOpenManager.currentActivity instanceof SplashActivity) {
            SplashCallback splashCallback = appOpenManager.splashCallback;
            if (splashCallback != null) {
                ((SplashActivity) splashCallback).showInterstitialAd();
            }
        }
    }
}
