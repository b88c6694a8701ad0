/*
 * Relays Google Mobile Ads full-screen events to whichever object showed the ad, and kind picks
 * both the owner's type and the handling. Clicks on app open and interstitial ads are logged
 * through AnalyticsLogger, together with the time since the ad appeared. A shown ad stamps
 * timestamps and flags on its owner. A dismissed ad clears the held ad and moves the app on, while
 * a failed show only clears it. The show timestamps are written in onAdShowedFullScreenContent and
 * read in onAdClicked, so click timing relies on that call order.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bumptech.glide.AnalyticsLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.datepicker.AppUtils;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import ads.AdManagerInterstitialLoadCallback;
import ads.AdMobInterstitialLoadCallback;
import app.support.WallpaperCallback;
import network.NetworkChecker;
import dark.black.live.wallpapers.Activity.SplashActivity;
import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.Api.RewardWallpaperErrorListener;
import dark.black.live.wallpapers.Api.RewardWallpaperRequest;
import dark.black.live.wallpapers.Api.RewardWallpaperResponseListener;
import dark.black.live.wallpapers.AppOpenManager;
import network.ActionCallback;
import app.callback.FetchCallback;
import text.KeyBuilder;

// kind 0: rewarded ad, 1: app open ad, 2: AdMob interstitial, 3: Ad Manager interstitial
public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Every callback switches on this value. Values other than 0–3 fall into each switch's default
     * branch, which treats them as kind 3 for dismissal, failed show and shown, and only calls
     * super for clicks and impressions.
     */
    public final int kind;
    /**
     * The owner's runtime type must match kind: BannerAdActivity for 0, AppOpenManager for 1, and
     * the AdMob and Ad Manager interstitial load callbacks for 2 and 3. A mismatch throws
     * ClassCastException on the first event.
     */
    public final Object owner;

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 1: {
                super.onAdClicked();
                final AppOpenManager manager = (AppOpenManager) owner;
                manager.clickTimeStart = System.currentTimeMillis();
                if (manager.fromSplash) {
                    AnalyticsLogger.logAdEvent("Advertise Click", "App Open", "Splash");
                } else {
                    AnalyticsLogger.logAdEvent("Advertise Click", "App Open", "Other");
                }
                // This is the time from the ad appearing to this click, because lastShownTime is
                // stamped when the ad is shown. A click 4,500 ms after showing gives queryTime
                // 4500, and formatDuration turns that into the logged label.
                final long queryTime = System.currentTimeMillis() - manager.lastShownTime;
                if (manager.fromSplash) {
                    // KeyBuilder starts from an empty prefix, so the logged label is just the
                    // formatted duration.
                    AnalyticsLogger.logAdEvent("Advertise Click Time", "AppOpen Splash", KeyBuilder.builder("").append(AppUtils.formatDuration(queryTime)).toString());
                } else {
                    AnalyticsLogger.logAdEvent("Advertise Click Time", "AppOpen Other", KeyBuilder.builder("").append(AppUtils.formatDuration(queryTime)).toString());
                }
                return;
            }
            case 2: {
                super.onAdClicked();
                final AdMobInterstitialLoadCallback callback = (AdMobInterstitialLoadCallback) owner;
                // Clicking an interstitial raises the application's skipAppOpenOnce flag and
                // stamps interstitialShownTime at the moment of the click.
                callback.application.skipAppOpenOnce = true;
                callback.application.interstitialShownTime = System.currentTimeMillis();
                // backgroundTime was stamped when this interstitial was shown, so the difference
                // is the time from showing to clicking.
                final long queryTime = System.currentTimeMillis() - callback.application.backgroundTime;
                // finishOnDone selects the labels: true is logged as a back-press interstitial and
                // false as a download one.
                if (callback.application.finishOnDone) {
                    AnalyticsLogger.logAdEvent("Advertise Click", "Interstitial", "BackPress");
                    AnalyticsLogger.logAdEvent("Advertise Click Time", "Interstitial Back", "" + AppUtils.formatDuration(queryTime));
                } else {
                    AnalyticsLogger.logAdEvent("Advertise Click", "Interstitial", "Download");
                    AnalyticsLogger.logAdEvent("Advertise Click Time", "Interstitial Download", "" + AppUtils.formatDuration(queryTime));
                }
                return;
            }
            case 3: {
                super.onAdClicked();
                final AdManagerInterstitialLoadCallback callback = (AdManagerInterstitialLoadCallback) owner;
                callback.application.skipAppOpenOnce = true;
                callback.application.interstitialShownTime = System.currentTimeMillis();
                if (callback.application.finishOnDone) {
                    AnalyticsLogger.logAdEvent("Advertise Click", "Interstitial", "BackPress");
                } else {
                    AnalyticsLogger.logAdEvent("Advertise Click", "Interstitial", "Download");
                }
                // Same logic as case 2, except that the click label and the timing are logged
                // under two separate checks of finishOnDone.
                final long queryTime = System.currentTimeMillis() - callback.application.backgroundTime;
                if (callback.application.finishOnDone) {
                    AnalyticsLogger.logAdEvent("Advertise Click Time", "Interstitial Back", KeyBuilder.builder("").append(AppUtils.formatDuration(queryTime)).toString());
                } else {
                    AnalyticsLogger.logAdEvent("Advertise Click Time", "Interstitial Download", KeyBuilder.builder("").append(AppUtils.formatDuration(queryTime)).toString());
                }
                return;
            }
            default: {
                super.onAdClicked();
                return;
            }
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            // When a rewarded ad closes, the held ad is cleared. The selected wallpaper opens in
            // ThumbImageActivity under the "object" extra only when adsEnabled is set.
            case 0: {
                ((BannerAdActivity) owner).rewardedAd = null;
                Log.e("BaseActivity", "onAdDismissedFullScreenContent");
                if (((BannerAdActivity) owner).adsEnabled) {
                    final Intent intent = new Intent((BannerAdActivity) owner, ThumbImageActivity.class);
                    intent.putExtra("object", ((BannerAdActivity) owner).wallpaper);
                    // Routed through startActivityWithSafety so the intent is passed to
                    // BrandSafetyUtils before the activity starts.
                    startActivityWithSafety((BannerAdActivity) owner, intent);
                }
                return;
            }
            case 1: {
                // When the app open ad closes, the ad and both state flags are reset first, and
                // then loadAd() requests the next ad. If a splash callback is registered, that
                // SplashActivity then opens the main screen.
                final AppOpenManager manager = (AppOpenManager) owner;
                ((AppOpenManager) owner).appOpenAd = null;
                // isShowingAd is static, since onAdShowedFullScreenContent sets it through the
                // class name. This write through the instance therefore clears the one shared
                // flag.
                manager.isShowingAd = false;
                ((AppOpenManager) owner).isRequesting = false;
                ((AppOpenManager) owner).loadAd();
                if (((AppOpenManager) owner).splashCallback != null) {
                    ((SplashActivity) ((AppOpenManager) owner).splashCallback).openMainActivity();
                }
                return;
            }
            case 2: {
                final AdMobInterstitialLoadCallback callback = (AdMobInterstitialLoadCallback) owner;
                callback.application.adMobInterstitial = null;
                callback.application.skipSplashAd = false;
                // skipSplashAd, raised when the interstitial was shown, is cleared here.
                // proceedAfterAd(true) runs before any splash screen is told to continue.
                callback.application.proceedAfterAd(true);
                // Only the entry at lastActivityIndex() is advanced, and only when the list exists
                // and is not empty. That entry is cast to SplashActivity.
                if (((AdMobInterstitialLoadCallback) owner).application.splashActivities != null && ((AdMobInterstitialLoadCallback) owner).application.splashActivities.size() > 0) {
                    ((SplashActivity) ((AdMobInterstitialLoadCallback) owner).application.splashActivities.get(((AdMobInterstitialLoadCallback) owner).application.lastActivityIndex())).openMainActivity();
                }
                return;
            }
            default: {
                // Mirrors case 2 for the Ad Manager interstitial, clearing adManagerInterstitial
                // instead.
                final AdManagerInterstitialLoadCallback callback = (AdManagerInterstitialLoadCallback) owner;
                callback.application.adManagerInterstitial = null;
                callback.application.skipSplashAd = false;
                callback.application.proceedAfterAd(true);
                if (((AdManagerInterstitialLoadCallback) owner).application.splashActivities != null && ((AdManagerInterstitialLoadCallback) owner).application.splashActivities.size() > 0) {
                    ((SplashActivity) ((AdManagerInterstitialLoadCallback) owner).application.splashActivities.get(((AdManagerInterstitialLoadCallback) owner).application.lastActivityIndex())).openMainActivity();
                }
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            // A rewarded ad that fails to show is only cleared; unlike dismissal, no wallpaper
            // screen is opened.
            case 0: {
                Log.e("BaseActivity", "onAdFailedToShowFullScreenContent");
                ((BannerAdActivity) owner).rewardedAd = null;
                return;
            }
            case 1: {
                // The SDK's error message is appended after the fixed prefix.
                Log.d("AppOpenManager", KeyBuilder.builder("onAdFailedToShowFullScreenContent.").append(adError.getMessage()).toString());
                final AppOpenManager manager = (AppOpenManager) owner;
                ((AppOpenManager) owner).appOpenAd = null;
                manager.isShowingAd = false;
                ((AppOpenManager) owner).isRequesting = false;
                // The splash screen is notified through onAdDismissed() only when it is the
                // current activity and a callback is registered. Unlike dismissal, no new ad is
                // requested here.
                if (((AppOpenManager) owner).currentActivity instanceof SplashActivity && ((AppOpenManager) owner).splashCallback != null) {
                    ((SplashActivity) ((AppOpenManager) owner).splashCallback).onAdDismissed();
                }
                return;
            }
            case 2: {
                super.onAdFailedToShowFullScreenContent(adError);
                final AdMobInterstitialLoadCallback callback = (AdMobInterstitialLoadCallback) owner;
                // Only the held interstitial is cleared; skipSplashAd and the post-ad flow are
                // left as they are.
                callback.application.adMobInterstitial = null;
                return;
            }
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                final AdManagerInterstitialLoadCallback callback = (AdManagerInterstitialLoadCallback) owner;
                callback.application.adManagerInterstitial = null;
                return;
            }
        }
    }

    @Override
    public void onAdImpression() {
        // Both interstitial kinds log the same impression event; other kinds only call the
        // superclass.
        switch (kind) {
            case 2: {
                super.onAdImpression();
                AnalyticsLogger.logAdEvent("Interstitial", "Show", "onAdImpression");
                return;
            }
            case 3: {
                super.onAdImpression();
                AnalyticsLogger.logAdEvent("Interstitial", "Show", "onAdImpression");
                return;
            }
            default: {
                super.onAdImpression();
                return;
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0: {
                Log.e("BaseActivity", "onAdShowedFullScreenContent");
                final BannerAdActivity activity = (BannerAdActivity) owner;
                // With a connection, a reward-wallpaper request is queued through ActionCallback,
                // with one FetchCallback of kind 13 shared by the response and error listeners.
                // Without a connection, a no-internet dialog is shown with a WallpaperCallback of
                // kind 20. Both happen when the ad appears, not when the reward is earned.
                if (NetworkChecker.isConnected(activity)) {
                    final FetchCallback fetchCallback = new FetchCallback(activity, 13);
                    ActionCallback.getInstance(activity).addRequest(new RewardWallpaperRequest(new RewardWallpaperResponseListener(fetchCallback), new RewardWallpaperErrorListener(fetchCallback), activity));
                } else {
                    AppUtils.showNoInternetDialog(activity, new WallpaperCallback(activity, 20));
                }
                return;
            }
            case 1: {
                Log.d("AppOpenManager", "onAdShowedFullScreenContent.");
                // This static flag is shared by every AppOpenManager and is cleared again on
                // dismissal or on a failed show.
                AppOpenManager.isShowingAd = true;
                ((AppOpenManager) owner).lastShownTime = System.currentTimeMillis();
                // isRequesting selects the logged label: true is reported as the Ad Manager open
                // ad and false as the AdMob one.
                if (((AppOpenManager) owner).isRequesting) {
                    AnalyticsLogger.logEvent("AdManger Advertise", "AdManager Open Ad", "onAdShowedFullScreenContent");
                } else {
                    AnalyticsLogger.logEvent("admob Advertise", "Admob Open Ad", "onAdShowedFullScreenContent");
                }
                return;
            }
            case 2: {
                final AdMobInterstitialLoadCallback callback = (AdMobInterstitialLoadCallback) owner;
                // skipSplashAd stays raised while the interstitial is on screen and is cleared on
                // dismissal. backgroundTime marks when display began, for the click timing in
                // onAdClicked.
                callback.application.skipSplashAd = true;
                callback.application.backgroundTime = System.currentTimeMillis();
                return;
            }
            default: {
                final AdManagerInterstitialLoadCallback callback = (AdManagerInterstitialLoadCallback) owner;
                callback.application.skipSplashAd = true;
                callback.application.backgroundTime = System.currentTimeMillis();
            }
        }
    }

    public FullScreenAdCallback(final Object owner, final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * A null intent returns before anything is started. The context must be able to start
     * activities, and the only caller here passes the BannerAdActivity itself.
     */
    public static void startActivityWithSafety(final Context context, final Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        // BrandSafetyUtils receives the intent, tagged with the Google ads package name, before
        // startActivity runs.
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        context.startActivity(intent);
    }
}
