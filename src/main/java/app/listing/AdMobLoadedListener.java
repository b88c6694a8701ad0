/*
 * Receives a loaded native ad for a WallpaperListFragment and destroys it if the fragment has no
 * activity. Otherwise it stores the ad on the fragment, and on the adapter when one exists, and
 * rebuilds the adapter's native rows.
 */
package app.listing;

import com.google.android.gms.ads.nativead.NativeAd;

import app.home.WallpaperListAdapter;

public final class AdMobLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final WallpaperListFragment host;

    public AdMobLoadedListener(WallpaperListFragment wallpaperListFragment) {
        this.host = wallpaperListFragment;
    }

    public final void onNativeAdLoaded(NativeAd nativeAd) {
        try {
            if (this.host.getActivity() == null) {
                nativeAd.destroy();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the activity check above, these steps have no try block, so an exception here
        // propagates out of the callback.
        WallpaperListFragment wallpaperListFragment = this.host;
        wallpaperListFragment.nativeAd = nativeAd;
        WallpaperListAdapter adapter = wallpaperListFragment.adapter;
        if (adapter != null) {
            adapter.nativeAd = nativeAd;
            adapter.refreshNativeItems();
        }
    }
}
