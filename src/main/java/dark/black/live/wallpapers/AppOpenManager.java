/*
 * Loads and shows app-open ads each time the whole app returns to the foreground. The constructor
 * registers for per-activity callbacks, which keep currentActivity at the latest started or
 * resumed activity, and for process start events. Each process start shows a cached ad under four
 * hours old, or else requests one with the AdMob id and falls back to the Ad Manager id when that
 * id is empty. With SplashActivity current it only sets fromSplash. Skip flags on
 * BlackWallpaperApplication.instance can hold the ad back and are consumed here, and each resume
 * logs the time elapsed since a recorded click.
 */
package dark.black.live.wallpapers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.datepicker.AppUtils;

import ads.AdManagerAppOpenLoadCallback;
import ads.AdmobAppOpenLoadCallback;

import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.Activity.SplashActivity;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import app.listeners.FullScreenAdCallback;

import app.wallpaper.ui.SplashCallback;

import time.TimeProvider;

public class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    public BlackWallpaperApplication application;
    public Activity currentActivity;
    /**
     * Cached ad; isAdAvailable accepts it only while it is non-null and less than four hours past
     * loadTime, which is measured on the TimeProvider.now() clock.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long loadTime = 0;
    public static boolean isShowingAd = false;
    public int showCount;
    /**
     * Once showCount reaches this limit, loadAd and loadAdManagerAd stop requesting new ads;
     * nothing in this class lowers showCount again.
     */
    public int maxShowCount = 3;
    public boolean isAdLoading;
    public boolean isRequesting;

    /**
     * -1 means nothing is being timed; any other value is a System.currentTimeMillis() start that
     * the next onActivityResumed turns into a logged duration.
     */
    public long clickTimeStart = -1;
    /**
     * Labels click-time logs as splash or other; set when the process starts with SplashActivity
     * current, cleared when MainActivity starts or a duration is logged.
     */
    public boolean fromSplash;

    public long lastShownTime = -1;

    public SplashCallback splashCallback;

    public AppOpenManager(BlackWallpaperApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        showCount = 0;
    }

    /**
     * Requests a new ad unless a fresh one is cached. When ads may not be shown it releases a
     * current splash screen instead, and an empty or unreadable AdMob id sends the request to
     * loadAdManagerAd.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            Log.e(LOG_TAG, "isAdAvailable()");
        } else {
            if (!AppUtils.canShowAds(BlackWallpaperApplication.appContext)) {
                if (currentActivity instanceof SplashActivity) {
                    if (splashCallback != null) splashCallback.openMainActivity();
                }
                return;
            }
            if (showCount >= maxShowCount) {
                Log.e(LOG_TAG, "MAX_ADS_SHOW");
                return;
            }
            String openId = "";
            // Any failure along the config chain leaves openId empty, which routes the request to
            // the Ad Manager path.
            try {
                openId = ControllerSingleton.getInstance().getDataList().getLogic().getAdmobOpenAdId();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (TextUtils.isEmpty(openId)) {
                loadAdManagerAd();
            } else {
                Log.e(LOG_TAG, "Ad request");
                // Drops any pending click start so it is not logged against a later resume.
                clickTimeStart = -1;
                loadCallback = new AdmobAppOpenLoadCallback(this);
                AdRequest request = new AdRequest.Builder().build();
                AppOpenAd.load(application, openId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            }
        }
    }

    // A loaded ad counts as available for four hours
    public boolean isAdAvailable() {
        // 3_600_000 ms is one hour, so the limit is 14,400,000 ms; an ad loaded at loadTime 1,000
        // counts as available until now reaches 14,401,000.
        return appOpenAd != null && (TimeProvider.now() - loadTime) < 3_600_000 * 4;
    }

    /**
     * Rechecks availability, canShowAds and the show limit because it is public; an empty or
     * unreadable id ends the attempt without calling splashCallback, unlike loadAd.
     */
    public void loadAdManagerAd() {
        if (!isAdAvailable() && AppUtils.canShowAds(BlackWallpaperApplication.appContext)) {
            if (showCount >= maxShowCount) return;
            String openId = "";
            try {
                openId = ControllerSingleton.getInstance().getDataList().getLogic().getAm_open_id();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            if (TextUtils.isEmpty(openId)) {
                return;
            }

            loadCallback = new AdManagerAppOpenLoadCallback(this);
            AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
            AppOpenAd.load(application, openId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    public void showIfAvailable() {

        boolean skipInterstitialOnce = BlackWallpaperApplication.instance.skipInterstitialOnce;

        if (BlackWallpaperApplication.instance.skipAppOpenOnce) {
            BlackWallpaperApplication.instance.skipAppOpenOnce = false;
            return;
        }

        // While an interstitial is loading, this returns without consuming skipInterstitialOnce or
        // starting a load.
        if (BlackWallpaperApplication.instance.interstitialLoading) {
            return;
        }

        if (skipInterstitialOnce) {
            BlackWallpaperApplication.instance.skipInterstitialOnce = false;
            return;
        }

        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad."+currentActivity);

            FullScreenAdCallback fullScreenContentCallback = new FullScreenAdCallback(this, 1);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
            showCount++;
        } else {
            Log.d(LOG_TAG, "Can not show ad." + isShowingAd + " :isAdAvailable:" + (isAdAvailable()));
            // If isShowingAd is true while the ad is still available, loadAd only logs.
            loadAd();
        }

    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        Log.d(LOG_TAG, "onActivityCreated");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
        Log.d(LOG_TAG, "onActivityStarted:"+currentActivity);

        if (currentActivity instanceof MainActivity) {
            fromSplash = false;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;

        Log.d(LOG_TAG, "onActivityResumed:"+currentActivity);
        if (clickTimeStart != -1) {
            long clickTimeEnd = System.currentTimeMillis();

            // Example: a start of 10,000 and a resume at 25,000 give 15,000 ms, formatted by
            // AppUtils.formatDuration; the reset to -1 makes each start log once.
            long clickDifference = clickTimeEnd - clickTimeStart;
            String clickDuration = "" + AppUtils.formatDuration(clickDifference);
            Log.d(LOG_TAG, "onActivityResumed:"+clickDuration);

            clickTimeStart = -1;

            if(fromSplash)androidx.room.util.AnalyticsHelpers.logAdEvent("", clickDuration, "Click Time", "AppOpen Splash");
            else androidx.room.util.AnalyticsHelpers.logAdEvent("", clickDuration, "Click Time", "AppOpen Others");
            fromSplash = false;
        }

        if (currentActivity instanceof AdActivity) {
            // Only an AdActivity resume with interstitialShownTime set logs interstitial click
            // time; source 0 is labelled Back and 1 Download, any other value logs nothing, and
            // both fields are reset.
            if (BlackWallpaperApplication.instance.interstitialShownTime != -1) {

                long clickTimeEnd = System.currentTimeMillis();

                long clickDifference = clickTimeEnd - BlackWallpaperApplication.instance.interstitialShownTime;
                String clickDuration = "" + AppUtils.formatDuration(clickDifference);
                Log.d(LOG_TAG, "onActivityResumed:"+clickDuration);

                BlackWallpaperApplication.instance.interstitialShownTime = -1;

                if (BlackWallpaperApplication.instance.interstitialSource == 0) {
                    androidx.room.util.AnalyticsHelpers.logAdEvent("", clickDuration, "Click Time", "Interstitial Back");
                } else if (BlackWallpaperApplication.instance.interstitialSource == 1) {
                    androidx.room.util.AnalyticsHelpers.logAdEvent("", clickDuration, "Click Time", "Interstitial Download");
                }

                BlackWallpaperApplication.instance.interstitialSource = -1;
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Log.d(LOG_TAG, "onActivityPaused");
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Log.d(LOG_TAG, "onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared on any destroy, even of an activity other than the current one, so
        // currentActivity can stay null until the next start or resume.
        this.currentActivity = null;
        Log.d(LOG_TAG, "onActivityDestroyed");
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        Log.d(LOG_TAG, "onStart:"+currentActivity);
        // No app-open ad is shown over the splash screen; the flag only labels later click timing.
        if (currentActivity instanceof SplashActivity) {
            fromSplash = true;
        } else {
            showIfAvailable();
        }
    }
}
