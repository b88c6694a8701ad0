/*
 * Receives the AdMob interstitial load result for the application object. On success it stores the
 * ad in adMobInterstitial, attaches a FullScreenAdCallback tagged 2 (the Ad Manager callback uses
 * 3), and asks the newest registered splash to show the ad. On failure it clears the field and
 * starts the IronSource interstitial load.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.listeners.FullScreenAdCallback;
import app.wallpaper.ui.SplashCallback;
import dark.black.live.wallpapers.Activity.SplashActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import com.bumptech.glide.AnalyticsLogger;
import text.KeyBuilder;

public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final BlackWallpaperApplication application;

    public AdMobInterstitialLoadCallback(BlackWallpaperApplication application) {
        this.application = application;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        if (application.isSplashInterstitial) {
            // The builder appends the numeric error code to the action text; the splash label has
            // no colon, while the inner label ends in "onAdFailedToLoad:".
            AnalyticsLogger.logEvent("admob Advertise", "intert_splash", KeyBuilder.of("onAdFailedToLoad").append(adError.getCode()).toString());
        } else {
            AnalyticsLogger.logEvent("admob Advertise", "Interstitial", KeyBuilder.of("onAdFailedToLoad:").append(adError.getCode()).toString());
        }
        application.adMobInterstitial = null;
        application.loadIronSourceInterstitial();
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        application.adMobInterstitial = ad;
        ad.setFullScreenContentCallback(new FullScreenAdCallback(this, 2));
        String event = "onAdLoaded";
        if (application.isSplashInterstitial) {
            AnalyticsLogger.logEvent("admob Advertise", "intert_splash", event);
        } else {
            AnalyticsLogger.logEvent("admob Advertise", "Interstitial", event);
        }
        // With no registered splash, no show is requested and the ad simply stays stored in
        // adMobInterstitial.
        if (application.splashActivities != null && application.splashActivities.size() > 0) {
            SplashCallback callback = application.splashActivities.get(application.lastActivityIndex());
            ((SplashActivity) callback).showInterstitialAd();
        }
    }
}
