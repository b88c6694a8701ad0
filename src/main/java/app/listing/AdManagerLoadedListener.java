/*
 * Receives a loaded native ad for a WallpaperListFragment and hands it to the fragment and to its
 * list adapter, then logs the load. If the fragment is no longer attached to an activity, the ad
 * is destroyed instead and nothing keeps it.
 */
package app.listing;

import com.google.android.gms.ads.nativead.NativeAd;

import app.home.WallpaperListAdapter;

public final class AdManagerLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final WallpaperListFragment host;

    public AdManagerLoadedListener(WallpaperListFragment wallpaperListFragment) {
        this.host = wallpaperListFragment;
    }

    public final void onNativeAdLoaded(NativeAd nativeAd) {
        try {
            // An exception from this check is only printed; execution then falls through and the
            // ad is still stored.
            if (this.host.getActivity() == null) {
                nativeAd.destroy();
                return;
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
        try {
            WallpaperListFragment wallpaperListFragment = this.host;
            wallpaperListFragment.nativeAd = nativeAd;
            WallpaperListAdapter adapter = wallpaperListFragment.adapter;
            if (adapter != null) {
                adapter.nativeAd = nativeAd;
                adapter.refreshNativeItems();
            }
            com.bumptech.glide.AnalyticsLogger.logEvent("AdManger Advertise", "ADMANAGER_NATIVE", "onAdLoaded:");
        } catch (Exception e3) {
            e3.printStackTrace();
        }

    }
}
