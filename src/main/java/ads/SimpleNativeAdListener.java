/*
 * Collects AdMob native ads into the application's list and marks native loading finished once the
 * loader stops delivering ads. Ads that arrive before the application is initialized are destroyed
 * instead.
 */
package ads;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import com.bumptech.glide.AnalyticsLogger;

public final class SimpleNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final BlackWallpaperApplication application;

    public SimpleNativeAdListener(BlackWallpaperApplication application) {
        this.application = application;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        try {
            if (!BlackWallpaperApplication.isInitialized) {
                nativeAd.destroy();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null loader counts as finished, so the flags are set right after this single ad is
        // added.
        application.nativeAdsList.add(nativeAd);
        AdLoader adLoader = application.nativeAdLoader;
        if (adLoader == null || !adLoader.isLoading()) {
            AnalyticsLogger.logEvent("admob Advertise", "ADMOB_NATIVE", "onAdLoaded:");
            application.nativeLoading = true;
            application.nativeRequested = false;
        }
    }
}
