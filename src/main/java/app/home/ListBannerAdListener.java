/*
 * Reacts to the lifecycle of one rectangle banner shown as a row of the wallpaper list, and shares
 * its timing state with the WallpaperListAdapter. An impression stamps adapter.impressionTime. A
 * click stamps adapter.clickTime and logs how long after the impression it came. The close that
 * follows logs how long after the click it came and resets clickTime to -1. A load swaps the
 * holder's shimmer for the ad frame. A failure in AdMob mode destroys that banner and asks the
 * adapter for the Ad Manager one; in Ad Manager mode it removes the ad's row instead.
 */
package app.home;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.Wallpaper;

import text.KeyBuilder;

public final class ListBannerAdListener extends AdListener {
    public final WallpaperListAdapter adapter;
    public final ListBannerViewHolder holder;
    // 0 for the AdMob banner, any other value for the Ad Manager banner
    public final int mode;

    public ListBannerAdListener(WallpaperListAdapter adapter, ListBannerViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAdClicked() {
        // Both cases run the same steps; mode changes only the event names logged in onAdLoaded
        // and onAdFailedToLoad.
        switch (this.mode) {
            case 0:
                // Stamped here so onAdClosed can measure the time from this click to the close;
                // until that close, clickTime is not -1.
                this.adapter.clickTime = System.currentTimeMillis();
                BlackWallpaperApplication.instance.skipAppOpenOnce = true;
                com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Rect Banner", "Home");
                // Time from the last impression to this click. If no impression was recorded,
                // impressionTime may still hold its initial value.
                long currentTimeMillis = System.currentTimeMillis() - this.adapter.impressionTime;
                // Example: an impression at 10000 ms and a click at 13500 ms give 3500 ms, which
                // AppUtils.formatDuration turns into the text sent as the event label.
                com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click Time", "Rect Banner Home", KeyBuilder.of("").append(com.google.android.material.datepicker.AppUtils.formatDuration(currentTimeMillis)).toString());
                return;
            default:
                this.adapter.clickTime = System.currentTimeMillis();
                BlackWallpaperApplication.instance.skipAppOpenOnce = true;
                com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Rect Banner", "Home");
                currentTimeMillis = System.currentTimeMillis() - this.adapter.impressionTime;
                com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click Time", "Rect Banner Home", KeyBuilder.of("").append(com.google.android.material.datepicker.AppUtils.formatDuration(currentTimeMillis)).toString());
                return;
        }
    }

    @Override
    public  void onAdImpression() {
        switch (this.mode) {
            case 0:
                super.onAdImpression();
                // Later clicks subtract this stamp. A newer impression replaces it, so click time
                // always counts from the most recent impression.
                this.adapter.impressionTime = System.currentTimeMillis();
                return;
            default:
                super.onAdImpression();
                this.adapter.impressionTime = System.currentTimeMillis();
                return;
        }
    }

    @Override
    public void onAdClosed() {
        long currentTimeMillis;
        String stringBuilder;
        switch (this.mode) {
            case 0:
                // -1 marks that no click is waiting, so a close without a preceding click logs
                // nothing.
                if (this.adapter.clickTime != -1) {
                    currentTimeMillis = System.currentTimeMillis() - this.adapter.clickTime;
                    stringBuilder = KeyBuilder.of("").append(com.google.android.material.datepicker.AppUtils.formatDuration(currentTimeMillis)).toString();
                    // Reset before logging, so a later close without a new click finds -1 and is
                    // not logged again.
                    this.adapter.clickTime = -1;
                    androidx.room.util.AnalyticsHelpers.logAdEvent("", stringBuilder, "Click Time", "Rect Banner Home");
                    return;
                }
                return;
            default:
                if (this.adapter.clickTime != -1) {
                    currentTimeMillis = System.currentTimeMillis() - this.adapter.clickTime;
                    stringBuilder = KeyBuilder.of("").append(com.google.android.material.datepicker.AppUtils.formatDuration(currentTimeMillis)).toString();
                    this.adapter.clickTime = -1;
                    androidx.room.util.AnalyticsHelpers.logAdEvent("", stringBuilder, "Click Time", "Rect Banner Home");
                    return;
                }
                return;
        }
    }

    /**
     * Nothing is done on open; the click handler has already recorded the click.
     */
    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
        switch (this.mode) {
            case 0:
                com.bumptech.glide.AnalyticsLogger.logEvent("admob Advertise", "AM Rect Banner", "onAdLoaded");
                // Hides the loading shimmer and shows the frame that holds the ad, now that an ad
                // is ready.
                this.holder.shimmerContainer.setVisibility(View.GONE);
                this.holder.placeholder.setVisibility(View.VISIBLE);
                return;
            default:
                com.bumptech.glide.AnalyticsLogger.logEvent("AdManger Advertise", "AM Rect Banner", "onAdLoaded");
                this.holder.shimmerContainer.setVisibility(View.GONE);
                this.holder.placeholder.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                com.bumptech.glide.AnalyticsLogger.logEvent("admob Advertise", "AM Rect Banner", "onAdLoadFailed");
                try {
                    // If admobRectBanner is already null, destroy throws, the exception is printed
                    // and the field stays null. Either way, the fallback below still runs.
                    this.adapter.admobRectBanner.destroy();
                    this.adapter.admobRectBanner = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Falls back to the adapter's Ad Manager banner loader, using the same holder.
                this.adapter.loadAmRectBanner(this.holder);
                return;
            default:
                com.bumptech.glide.AnalyticsLogger.logEvent("AdManger Advertise", "AM Rect Banner", "onAdLoadFailed");
                try {
                    // drop the banner's placeholder item from the list
                    if (this.adapter.wallpapers != null && this.adapter.wallpapers.size() > 0) {
                        // Only the first item whose image id equals "-5", ignoring case, is
                        // removed; the loop stops there.
                        for (int i = 0; i < this.adapter.wallpapers.size(); i++) {
                            if (((Wallpaper) this.adapter.wallpapers.get(i)).getImgId().equalsIgnoreCase("-5")) {
                                this.adapter.wallpapers.remove(i);
                                this.adapter.notifyItemRemoved(i);
                                // Rows from i to the end are rebound so that their positions match
                                // the shortened list.
                                this.adapter.notifyItemRangeChanged(i, this.adapter.wallpapers.size());
                                break;
                            }
                        }
                    }
                    // Reached after the search even when no matching item was found. If getImgId
                    // returns null or amRectBanner is null, the exception is printed and the
                    // method returns.
                    this.adapter.amRectBanner.destroy();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
