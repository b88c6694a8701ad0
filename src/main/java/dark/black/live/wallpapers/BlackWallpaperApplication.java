/*
 * Application class that holds app-wide ad state and runs the interstitial and native ad loaders
 * that AppOpenManager and the activities read from. onCreate publishes the instance and a themed
 * context through static fields. Interstitials load through a fallback chain: AdMob, then
 * IronSource when enabled, then Ad Manager, then AppLovin. When every id is missing, the newest
 * splash callback opens the main activity. Native ads try AdMob first and otherwise use
 * '#'-separated Ad Manager ids. showInterstitialAd decides from a request counter whether a ready
 * ad is shown, and proceedAfterAd resumes navigation.
 */
package dark.black.live.wallpapers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.StrictMode;
import androidx.multidex.MultiDex;
import android.text.TextUtils;

import androidx.appcompat.view.ContextThemeWrapper;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.datepicker.AppUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;

import ads.AdManagerInterstitialLoadCallback;
import ads.AdMobInterstitialLoadCallback;
import ads.InterstitialAdListener;
import ads.MultiAdListener;
import ads.NativeAdLoadListener;
import ads.SimpleNativeAdListener;

import dark.black.live.wallpapers.Activity.SplashActivity;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import sdk.SdkHelper;

import java.util.ArrayList;
import java.util.Arrays;

import app.wallpaper.ui.SplashCallback;

import com.android.installreferrer.api.InstallReferrerClient;

public class BlackWallpaperApplication extends Application {


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate, so classes in secondary dex files can
        // load on devices without native multidex support.
        MultiDex.install(this);
    }

    @SuppressLint("StaticFieldLeak")
    public static BlackWallpaperApplication instance;

    public static ContextWrapper appContext;

    public static AppOpenManager appOpenManager;

    public int adRequestCount = 0;

    public static boolean isInitialized;

    public static boolean adsEnabled;

    public boolean skipSplashAd;

    public boolean finishOnDone;

    public static boolean adOnDownload = false;

    public FirebaseAnalytics firebaseAnalytics;

    public SdkHelper sdkHelper;


    public static int selectedTabId = 0;
    public static int homeFilter = 0;

    public static int liveFilter = 0;

    public static int nativeAdsShowCount = 3;

    /**
     * -1 when unset; AppOpenManager logs the time since it on the next AdActivity resume, then
     * resets it.
     */
    public long interstitialShownTime = -1;
    public long backgroundTime = -1;

    /**
     * 0 for back, 1 for download, -1 when unset; written by showLoadedInterstitial and reset by
     * AppOpenManager after logging.
     */
    public int interstitialSource = -1;

    public int lastInterstitialType = -1;

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // Themed wrapper used as the app-wide context; if creating it throws, the plain
            // application is used instead.
            appContext = new ContextThemeWrapper(this, R.style.Theme_BlackWallpaper);
        } catch (Exception exception) {
            exception.printStackTrace();
            appContext = this;
        }
        instance = this;
        sdkHelper = new SdkHelper(this);

        StrictMode.VmPolicy.Builder builder2 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder2.build());
    }

    public Intent pendingIntent;

    public boolean nativeLoading;
    public boolean nativeRequested;

    public boolean shouldLoadNative;

    public ArrayList<NativeAd> nativeAdsList = new ArrayList<>();

    public AdLoader nativeAdLoader;

    public long nativeClickTime = -1;

    public long timeStamp = -1;

    public ArrayList<String> nativeIds = new ArrayList<String>();

    /**
     * Splash callbacks; when the interstitial chain finds no usable ad, the last one in the list
     * opens the main activity.
     */
    public ArrayList<SplashCallback> splashActivities = new ArrayList<SplashCallback>();


    public boolean nativeLoadStarted;

    /**
     * Ad Manager native path; after nativeLoadStarted is set, later calls return at once. The
     * config holds '#'-separated ids, so 'a#b' becomes [a, b] and only the first id is loaded. An
     * empty string clears shouldLoadNative.
     */
    public void loadNativeAd() {
        if (nativeLoadStarted) return;
        nativeLoadStarted = true;

        if (AppUtils.canShowAds(appContext)) {
            shouldLoadNative = true;
        }

        if (shouldLoadNative) {
            nativeLoading = true;

            String nativeIdsString = ControllerSingleton.getInstance().getDataList().getLogic().getAm_native_id();

            if (TextUtils.isEmpty(nativeIdsString)) {
                shouldLoadNative = false;
                return;
            }

            nativeIds = new ArrayList<String>(Arrays.asList(nativeIdsString.split("#")));

            // A string made only of separators, such as '#', splits into an empty list, so nothing
            // is loaded.
            if (nativeIds.size() > 0) {
                loadAdManagerNative(nativeIds.get(0));
            }
        }
    }

    /**
     * AdMob native path, skipped entirely when the config's new native logic is on. It returns
     * while a native load is running or requested; an empty AdMob id clears shouldLoadNative and
     * hands over to loadNativeAd.
     */
    public void loadNativeAdMob() {
        try {
            if (ControllerSingleton.getInstance().getDataList().getLogic().IsNativeNewLogic()) return;

            nativeAdsShowCount = ControllerSingleton.getInstance().getDataList().getLogic().getNativeAdsShowCount();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        if (nativeLoading || nativeRequested) return;

        if (AppUtils.canShowAds(appContext)) {
            shouldLoadNative = true;
        }

        if (shouldLoadNative) {

            nativeLoading = true;

            String nativeAdId = ControllerSingleton.getInstance().getDataList().getLogic().getAdmobNativeId();

            if (TextUtils.isEmpty(nativeAdId)) {
                shouldLoadNative = false;
                loadNativeAd();
                return;
            }

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(false)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            nativeAdLoader = new AdLoader.Builder(this, nativeAdId)
                    .forNativeAd(new SimpleNativeAdListener(this))
                    .withAdListener(new MultiAdListener(this, 1))
                    .withNativeAdOptions(adOptions)
                    .build();

            AdRequest adRequest = new AdRequest.Builder().build();
            nativeAdLoader.loadAds(adRequest, nativeAdsShowCount);
        }
    }

    public void loadAdManagerNative(String nativeAdId) {

        nativeAdLoader = new AdLoader.Builder(this, nativeAdId)
                .forNativeAd(new NativeAdLoadListener(this, nativeAdId))
                .withAdListener(new MultiAdListener(this, 0))
                .build();
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        nativeAdLoader.loadAd(adRequest);
    }


    /** The AdMob native load failed: the Ad Manager ids are tried instead. */
    public void onAdmobNativeFailed() {
        loadNativeAd();
    }

    public AdManagerInterstitialAd adManagerInterstitial;
    public boolean interstitialLoading;

    public InterstitialAd adMobInterstitial;

    public MaxInterstitialAd appLovinInterstitial;

    public boolean isSplashInterstitial;

    /**
     * First link of the interstitial chain; returns without loading when canShowAds is false or
     * ads are disabled in config.
     */
    public void loadAdMobSplashInterstitial() {
        if (!AppUtils.canShowAds(this)) {
            return;
        }

        boolean adEnable = true;

        try {
            // An empty or '1' AdDisable value disables loading; if reading it throws, loading goes
            // on.
            if (TextUtils.isEmpty(ControllerSingleton.getInstance().getDataList().getLogic().getAdDisable()) || ControllerSingleton.getInstance().getDataList().getLogic().getAdDisable().equals("1")) {
                adEnable = false;
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        if (!adEnable) return;

        AdRequest adRequest = new AdRequest.Builder().build();

        String admobInterstitialId;

        if (isSplashInterstitial) {
            admobInterstitialId = ControllerSingleton.getInstance().getDataList().getLogic().getAdmobSplashInterId();
        } else {
            admobInterstitialId = ControllerSingleton.getInstance().getDataList().getLogic().getAdmobInterstitialId();
        }

        // With no AdMob id the chain moves on: IronSource, then Ad Manager, then AppLovin.
        if (TextUtils.isEmpty(admobInterstitialId)) {
            loadIronSourceInterstitial();
            return;
        }

        interstitialLoading = false;

        InterstitialAd.load(this, admobInterstitialId, adRequest, new AdMobInterstitialLoadCallback(this));
    }

    /**
     * Uses the same splash or regular choice of id; an empty id passes the chain on to AppLovin.
     */
    public void loadAdManagerInterstitial() {
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

        String admobInterstitialId;

        if (isSplashInterstitial) {
            admobInterstitialId = ControllerSingleton.getInstance().getDataList().getLogic().getAm_splash_interstitial();
        } else {
            admobInterstitialId = ControllerSingleton.getInstance().getDataList().getLogic().getAm_interstitial_id();
        }

        if (TextUtils.isEmpty(admobInterstitialId)) {
            loadApplovinInterstitial();
            return;
        }

        AdManagerInterstitialAd.load(this, admobInterstitialId, adRequest, new AdManagerInterstitialLoadCallback(this));
    }

    /**
     * Last link: with no AppLovin id, or no splashActivity to build the MAX ad with, the newest
     * splash callback opens the main activity and no ad loads.
     */
    public void loadApplovinInterstitial() {
        String appLovinInterId = ControllerSingleton.getInstance().getDataList().getLogic().getApplovin_intertitial();

        if (TextUtils.isEmpty(appLovinInterId)) {
            if (splashActivities != null && splashActivities.size() > 0)
                splashActivities.get(lastActivityIndex()).openMainActivity();
            return;
        }

        if (splashActivity == null) {
            if (splashActivities != null && splashActivities.size() > 0)
                splashActivities.get(lastActivityIndex()).openMainActivity();
            return;
        }

        appLovinInterstitial = new MaxInterstitialAd(appLovinInterId, splashActivity);
        appLovinInterstitial.setListener(new InterstitialAdListener(this));
        appLovinInterstitial.loadAd();
    }

    /**
     * IronSource is used only if config enables it overall and for the screen kind:
     * isIronSourceSplash when splashActivity is a SplashActivity, isIronSourceSecond otherwise,
     * null included. If either check fails, Ad Manager is tried.
     */
    public void loadIronSourceInterstitial() {
        if (splashActivity instanceof SplashActivity) {
            if (!ControllerSingleton.getInstance().getDataList().getLogic().isIronSourceSplash()) {
                loadAdManagerInterstitial();
                return;
            }
        } else {
            if (!ControllerSingleton.getInstance().getDataList().getLogic().isIronSourceSecond()) {
                loadAdManagerInterstitial();
                return;
            }
        }

        if (!ControllerSingleton.getInstance().getDataList().getLogic().isIronSourceEnable()) {
            loadAdManagerInterstitial();
            return;
        }

        IronSource.setLevelPlayInterstitialListener(new InterstitialAdListener(this));
        IronSource.loadInterstitial();
    }

    /**
     * One-shot flags read by AppOpenManager.showIfAvailable: each set flag suppresses the next
     * app-open showing and is cleared there.
     */
    public boolean skipAppOpenOnce;
    public boolean skipInterstitialOnce;


    /**
     * AdMob and Ad Manager ads count as ready when their object is non-null; IronSource and
     * AppLovin are asked for their ready state.
     */
    public boolean isInterstitialReady() {
        if (adMobInterstitial != null) return true;
        else if (IronSource.isInterstitialReady()) return true;
        else if (adManagerInterstitial != null) return true;
        else if (appLovinInterstitial != null && appLovinInterstitial.isReady()) return true;
        else return false;
    }

    public InstallReferrerClient referrerClient;

    /**
     * Index of the last splash callback, or 0 for an empty or null list, so callers still check
     * the size first.
     */
    public int lastActivityIndex() {
        if (splashActivities != null && splashActivities.size() > 0) {
            return splashActivities.size() - 1;
        } else return 0;
    }

    public Activity splashActivity;
    public Activity currentActivity;

    /**
     * With skipCheckCount a ready ad always shows; otherwise it shows only once adRequestCount
     * reaches the configured frequency, which resets the count. Example with frequency 3 and an ad
     * ready: three calls raise the count to 3 and just proceed, and the fourth shows and resets it
     * to 0.
     */
    public void showInterstitialAd(Activity activity, boolean isBack, boolean skipCheckCount) {
        pendingIntent = null;
        currentActivity = activity;
        finishOnDone = isBack;

        if (isInterstitialReady()) {
            boolean shouldShowInterstitial = false;
            if (skipCheckCount) {
                shouldShowInterstitial = true;
            } else {
                int frequency = Integer.parseInt(ControllerSingleton.getInstance().getDataList().getLogic().getAdFreqCountNew());

                if (adRequestCount >= frequency) {
                    shouldShowInterstitial = true;
                    adRequestCount = 0;
                }
            }
            if (shouldShowInterstitial) {
                showLoadedInterstitial(activity, isBack);
                return;
            }
        }

        // pendingIntent was just cleared, so this proceedAfterAd call starts nothing and only
        // finishes the activity when isBack is true.
        incrementRequestCount();
        proceedAfterAd(false);
    }


    /**
     * Records the source for AppOpenManager's click-time log, then shows the first ready ad in the
     * order AdMob, Ad Manager, IronSource, AppLovin; exceptions are only printed.
     */
    public void showLoadedInterstitial(Activity activity, boolean isBack) {
        try {
            if (isBack) {
                instance.interstitialSource = 0;
            } else {
                instance.interstitialSource = 1;
            }
            if (adMobInterstitial != null) {
                adMobInterstitial.show(activity);
            } else if (adManagerInterstitial != null) {
                adManagerInterstitial.show(activity);
            } else if(IronSource.isInterstitialReady()){
                IronSource.showInterstitial(activity);
                com.bumptech.glide.AnalyticsLogger.logEvent("IronSource", "intert_splash", "showInterstitial");
            }else if(appLovinInterstitial != null && appLovinInterstitial.isReady()){
                appLovinInterstitial.showAd();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Resumes navigation after an ad. With showForSplash it switches to regular ids and preloads
     * the next interstitial. It then starts pendingIntent if set, and finishes currentActivity
     * when finishOnDone holds and the activity is not already finishing.
     */
    public void proceedAfterAd(boolean showForSplash) {
        try {
            if (showForSplash && ControllerSingleton.getInstance() != null) {
                instance.isSplashInterstitial = false;
                instance.loadAdMobSplashInterstitial();
            }

            if (pendingIntent != null)
                currentActivity.startActivity(pendingIntent);

            if (finishOnDone) {
                if (currentActivity != null) {
                    if (!currentActivity.isFinishing()) {
                        currentActivity.finish();
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void incrementRequestCount() {
        adRequestCount++;
    }



}
