/*
 * Collects Ad Manager native ads into the application's list and walks nativeIds one ad unit at a
 * time, loading the next id when a unit finishes and setting the loading flags when none remain.
 */
package ads;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import com.bumptech.glide.AnalyticsLogger;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final String adUnitId;
    public final BlackWallpaperApplication application;

    public NativeAdLoadListener(BlackWallpaperApplication application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // If the application is not initialized, the ad is destroyed and dropped; an exception
        // from this check is printed and processing continues.
        try {
            if (!BlackWallpaperApplication.isInitialized) {
                nativeAd.destroy();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            application.nativeAdsList.add(nativeAd);
            AdLoader adLoader = application.nativeAdLoader;
            // While the loader is still delivering ads, this unit is not finished. For example,
            // with ids [A, B], A finishing leaves [B] and B is loaded; B finishing leaves an empty
            // list, so the flags are set.
            if (adLoader != null && adLoader.isLoading()) {
                return;
            }
            application.nativeIds.remove(this.adUnitId);
            if (application.nativeIds.size() > 0) {
                application.loadAdManagerNative((String) application.nativeIds.get(0));
                return;
            }
            AnalyticsLogger.logEvent("AdManger Advertise", "ADMANAGER_NATIVE", "onAdLoaded:");
            application.nativeLoading = true;
            application.nativeRequested = false;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
