/*
 * A single AdListener whose type field selects the behaviour: 0 for Ad Manager native ads and 1
 * for AdMob native ads, both with the application object as context, and 2 for the exit rectangle
 * banner with MainActivity as context. Load failures log analytics and then either update the
 * native loading flags, delegate to onAdmobNativeFailed, or hide the banner views. Native clicks
 * stamp nativeClickTime, and the matching close turns the elapsed time into a click-duration
 * event. Every click sets skipAppOpenOnce.
 */
package ads;

import android.content.ContextWrapper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import com.bumptech.glide.AnalyticsLogger;
import text.KeyBuilder;

import java.util.ArrayList;

public final class MultiAdListener extends AdListener {
    /**
     * Any value other than 0 or 1 takes the banner branch in onAdFailedToLoad, while onAdLoaded
     * special-cases only 2.
     */
    public final int type;
    /**
     * This is cast to BlackWallpaperApplication for types 0 and 1 and to MainActivity for the
     * banner, so the type must match the context passed in.
     */
    public final ContextWrapper context;

    @Override public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (type) {
            case 0: {
                AnalyticsLogger.logEvent("AdManger Advertise", "ADMANAGER_NATIVE",
                        KeyBuilder.of("onAdFailedToLoad:").append(loadAdError.getCode()).toString());
                ArrayList list = ((BlackWallpaperApplication) context).nativeAdsList;
                // The flags change only if some native ad is already in the list, so a failure
                // with an empty list leaves nativeLoading and nativeRequested untouched.
                if (list != null && list.size() > 0) {
                    BlackWallpaperApplication application = (BlackWallpaperApplication) context;
                    application.nativeLoading = true;
                    application.nativeRequested = false;
                }
                return;
            }
            case 1:
                AnalyticsLogger.logEvent("admob Advertise", "ADMOB_NATIVE",
                        KeyBuilder.of("onAdFailedToLoad:").append(loadAdError.getCode()).toString());
                ((BlackWallpaperApplication) context).onAdmobNativeFailed();
                return;
            default:
                AnalyticsLogger.logEvent("AdManger Advertise", "Admob Exit Rect Banner", "onAdLoadFailed");
                // Clearing the container may throw; the error is printed, and the shimmer and
                // container are still hidden afterwards.
                try {
                    ((MainActivity) context).rectAdContainer.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((MainActivity) context).shimmerView.setVisibility(View.GONE);
                ((MainActivity) context).rectAdContainer.setVisibility(View.GONE);
                return;
        }
    }

    @Override public final void onAdLoaded() {
        switch (type) {
            case 2:
                AnalyticsLogger.logEvent("AdManger Advertise", "Admob Exit Rect Banner", "onAdLoaded");
                ((MainActivity) context).shimmerView.setVisibility(View.GONE);
                ((MainActivity) context).rectAdContainer.setVisibility(View.VISIBLE);
                return;
            default:
                super.onAdLoaded();
                return;
        }
    }

    @Override public final void onAdClicked() {
        switch (type) {
            case 0:
                ((BlackWallpaperApplication) context).nativeClickTime = System.currentTimeMillis();
                BlackWallpaperApplication.instance.skipAppOpenOnce = true;
                AnalyticsLogger.logAdEvent("Advertise Click", "Native", "Listing");
                return;
            case 1:
                ((BlackWallpaperApplication) context).nativeClickTime = System.currentTimeMillis();
                BlackWallpaperApplication.instance.skipAppOpenOnce = true;
                AnalyticsLogger.logAdEvent("Advertise Click", "Native", "Listing");
                return;
            default:
                super.onAdClicked();
                BlackWallpaperApplication.instance.skipAppOpenOnce = true;
                return;
        }
    }

    @Override public final void onAdClosed() {
        switch (type) {
            case 0:
                super.onAdClosed();
                // Guards against a close with no recorded click. For example, a click at 10000 ms
                // and a close at 13500 ms give 3500 ms elapsed for formatDuration. The stamp is
                // then reset to -1, so the next close logs nothing.
                if (((BlackWallpaperApplication) context).nativeClickTime != -1L) {
                    long elapsed = System.currentTimeMillis() - ((BlackWallpaperApplication) context).nativeClickTime;
                    String duration = KeyBuilder.of("").append(com.google.android.material.datepicker.AppUtils.formatDuration(elapsed)).toString();
                    ((BlackWallpaperApplication) context).nativeClickTime = -1L;
                    androidx.room.util.AnalyticsHelpers.logAdEvent("", duration, "Click Time", "Native Ad");
                }
                return;
            case 1:
                super.onAdClosed();
                if (((BlackWallpaperApplication) context).nativeClickTime != -1L) {
                    long elapsed = System.currentTimeMillis() - ((BlackWallpaperApplication) context).nativeClickTime;
                    String duration = KeyBuilder.of("").append(com.google.android.material.datepicker.AppUtils.formatDuration(elapsed)).toString();
                    ((BlackWallpaperApplication) context).nativeClickTime = -1L;
                    androidx.room.util.AnalyticsHelpers.logAdEvent("", duration, "Click Time", "Native Ad");
                }
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    public MultiAdListener(ContextWrapper context, int type) {
        this.type = type;
        this.context = context;
    }
}
