/*
 * Receives the Ad Manager interstitial load result for the application object. A loaded ad is
 * stored in adManagerInterstitial with a FullScreenAdCallback attached, and the newest registered
 * splash screen is asked to show it. A failure clears that field and hands over to the AppLovin
 * interstitial loader. Analytics events are split by whether the current interstitial request
 * belongs to the splash.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import app.listeners.FullScreenAdCallback;
import app.wallpaper.ui.SplashCallback;
import dark.black.live.wallpapers.Activity.SplashActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import com.bumptech.glide.AnalyticsLogger;

public final class AdManagerInterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final BlackWallpaperApplication application;

    public AdManagerInterstitialLoadCallback(BlackWallpaperApplication application) {
        this.application = application;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        application.adManagerInterstitial = null;
        if (application.isSplashInterstitial) {
            AnalyticsLogger.logEvent("AdManger Advertise", "Interstitial_splash", "onAdLoadFailed");
        } else {
            AnalyticsLogger.logEvent("AdManger Advertise", "Interstitial", "onAdLoadFailed:");
        }
        // This is the fallback: no splash callback is made on this failure, and the next attempt
        // is the AppLovin interstitial.
        application.loadApplovinInterstitial();
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        application.adManagerInterstitial = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 3));
        if (application.isSplashInterstitial) {
            AnalyticsLogger.logEvent("AdManger Advertise", "Interstitial_splash", "onAdLoaded");
        } else {
            AnalyticsLogger.logEvent("AdManger Advertise", "Interstitial", "onAdLoaded");
        }
        // This runs only when a splash is registered; the cast assumes the entry at
        // lastActivityIndex() is a SplashActivity.
        if (application.splashActivities != null && application.splashActivities.size() > 0) {
            SplashCallback callback = application.splashActivities.get(application.lastActivityIndex());
            ((SplashActivity) callback).showInterstitialAd();
        }
    }
}
