/*
 * Serves as the interstitial listener for both IronSource LevelPlay and AppLovin MAX, acting on
 * the shared application object. A successful load (onAdReady, or MAX onAdLoaded) asks the newest
 * registered splash to show its ad. An IronSource close or show failure, or a MAX hide, clears
 * skipSplashAd, calls proceedAfterAd(true) and opens the main activity through that splash. Each
 * splash-facing branch first checks that the splash list is non-null and non-empty before indexing
 * it with lastActivityIndex().
 */
package ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.wallpaper.ui.SplashCallback;
import dark.black.live.wallpapers.Activity.SplashActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;

import animation.TaskRunnable;
import com.bumptech.glide.AnalyticsLogger;
import text.KeyBuilder;

public final class InterstitialAdListener implements LevelPlayInterstitialListener, MaxAdListener {
    public final BlackWallpaperApplication application;

    public InterstitialAdListener(BlackWallpaperApplication application) {
        this.application = application;
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        AnalyticsLogger.logEvent("IronSource", "intert_splash", "onInterstitialAdReady");
        if (application.splashActivities != null && application.splashActivities.size() > 0) {
            SplashCallback splashCallback = application.splashActivities.get(application.lastActivityIndex());
            ((SplashActivity) splashCallback).showInterstitialAd();
        }
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        // On an IronSource load failure, the error code is logged and follow-up work is passed to
        // TaskRunnable on the splash activity's UI thread; if no splash activity is set, nothing
        // further happens.
        AnalyticsLogger.logEvent("IronSource", "intert_splash", KeyBuilder.of("onAdFailedToLoad").append(error.getErrorCode()).toString());
        // Any exception while posting is printed and swallowed, so the SDK callback still returns
        // normally.
        try {
            Activity activity = application.splashActivity;
            if (activity != null) {
                activity.runOnUiThread(new TaskRunnable(this, 25));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        AnalyticsLogger.logEvent("IronSource", "intert_splash", "onInterstitialAdShowFailed");
        application.skipSplashAd = false;
        // This uses the same finish sequence as onAdClosed, so a show failure still lets the user
        // reach the main screen.
        application.proceedAfterAd(true);
        if (application.splashActivities != null && application.splashActivities.size() > 0) {
            SplashCallback splashCallback = application.splashActivities.get(application.lastActivityIndex());
            splashCallback.openMainActivity();
        }
    }

    /**
     * Open and show-success events need no action; on the MAX side, onAdDisplayed is where the
     * on-screen state is recorded.
     */
    @Override
    public void onAdOpened(AdInfo adInfo) {}

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {}

    @Override
    public void onAdClicked(AdInfo adInfo) {
        // A click sets skipAppOpenOnce, and the analytics value records whether the interstitial
        // came from the splash or from inside the app.
        BlackWallpaperApplication.instance.skipAppOpenOnce = true;
        if (application.isSplashInterstitial) {
            AnalyticsLogger.logAdEvent("Advertise Click", "Is Interstitial", "Splash");
        } else {
            AnalyticsLogger.logAdEvent("Advertise Click", "Is Interstitial", "Inner");
        }
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        application.skipSplashAd = false;
        application.proceedAfterAd(true);
        if (application.splashActivities != null && application.splashActivities.size() > 0) {
            SplashCallback splashCallback = application.splashActivities.get(application.lastActivityIndex());
            splashCallback.openMainActivity();
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (application.isSplashInterstitial) {
            AnalyticsLogger.logEvent("AppLovin Advertise", "Interstitial_splash", "onAdLoaded");
        } else {
            AnalyticsLogger.logEvent("AppLovin Advertise", "Interstitial", "onAdLoaded");
        }
        if (application.splashActivities != null && application.splashActivities.size() > 0) {
            SplashCallback splashCallback = application.splashActivities.get(application.lastActivityIndex());
            ((SplashActivity) splashCallback).showInterstitialAd();
        }
    }

    @Override
    public void onAdLoadFailed(String s, MaxError error) {
        if (application.isSplashInterstitial) {
            AnalyticsLogger.logEvent("AppLovin Advertise", "Interstitial_splash", "onAdLoadFailed");
        } else {
            AnalyticsLogger.logEvent("AppLovin Advertise", "Interstitial", "onAdLoadFailed:");
        }
        if (application.splashActivities != null && application.splashActivities.size() > 0) {
            SplashCallback splashCallback = application.splashActivities.get(application.lastActivityIndex());
            ((SplashActivity) splashCallback).onAdDismissed();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // Marks an ad as on screen and stamps backgroundTime with the display time in epoch
        // milliseconds; onAdHidden clears skipSplashAd again.
        application.skipSplashAd = true;
        application.backgroundTime = System.currentTimeMillis();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {}

    @Override
    public void onAdClicked(MaxAd maxAd) {
        application.skipAppOpenOnce = true;
        // Unlike the IronSource click handler, MAX clicks also record the click moment in
        // interstitialShownTime.
        application.interstitialShownTime = System.currentTimeMillis();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        application.skipSplashAd = false;
        // proceedAfterAd(true) runs before openMainActivity, in the same order as the IronSource
        // close path.
        application.proceedAfterAd(true);
        if (application.splashActivities != null && application.splashActivities.size() > 0) {
            SplashCallback splashCallback = application.splashActivities.get(application.lastActivityIndex());
            splashCallback.openMainActivity();
        }
    }
}
