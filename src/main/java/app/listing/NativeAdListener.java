/*
 * Ad event listener for a WallpaperListFragment's native ads whose mode selects the failure path.
 * Mode 0 passes failures to handleAdmobNativeFailure, and any other mode removes the native rows.
 * In both modes a click sets the application's skipAppOpenOnce flag and logs a click event; closes
 * and impressions only call the base class.
 */
package app.listing;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import dark.black.live.wallpapers.BlackWallpaperApplication;

public final class NativeAdListener extends AdListener {
    public final int mode;
    public final WallpaperListFragment host;


    /**
     * The mode is fixed at construction and read by each callback.
     */
    public NativeAdListener(WallpaperListFragment wallpaperListFragment, int i) {
        this.mode = i;
        this.host = wallpaperListFragment;
    }

    public final void onAdClicked() {
        switch (this.mode) {
            case 0:

                BlackWallpaperApplication.instance.skipAppOpenOnce = true;
                com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Native", "Listing");
                return;
            default:
                BlackWallpaperApplication.instance.skipAppOpenOnce = true;
                com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Native", "Listing");
                return;
        }

    }

    public final void onAdClosed() {
        switch (this.mode) {
            case 0:
                super.onAdClosed();
                return;
            default:
                super.onAdClosed();
                return;
        }

    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                // The error code from LoadAdError is appended to the logged label; for example, a
                // code of 3 logs onAdFailedToLoad:3.
                com.bumptech.glide.AnalyticsLogger.logEvent("admob Advertise", "ADMOB_NATIVE", "onAdFailedToLoad:" + loadAdError.getCode());
                // The fragment decides how to recover, and this listener only forwards the
                // failure.
                this.host.handleAdmobNativeFailure();
                return;

            default:
                com.bumptech.glide.AnalyticsLogger.logEvent("AdManger Advertise", "ADMANAGER_NATIVE", "onAdFailedToLoad:" + loadAdError.getCode());
                // Marks the Ad Manager native ad as failed and drops its placeholders from the list.
                this.host.dropNativeRows();
                return;
        }

    }

    public final void onAdImpression() {
        switch (this.mode) {
            case 0:
                super.onAdImpression();
                return;
            default:
                super.onAdImpression();
                return;
        }

    }
}
