/*
 * Handles rectangle banner events for one category-list row and keeps the owner adapter's timing
 * fields up to date. variant 0 belongs to the first banner loader and any other value to the
 * second. A load failure destroys that loader's banner view and passes the same holder to the
 * owner's next loader, which forms a fallback chain. clickTime and impressionTime live on the
 * owner, so every banner listener of that adapter reads and overwrites the same values.
 */
package app.home;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import dark.black.live.wallpapers.BlackWallpaperApplication;

public final class BannerAdListener extends AdListener {
    public final int variant;
    public final RectBannerViewHolder holder;
    public final WallpaperCategoryAdapter owner;

    public BannerAdListener(WallpaperCategoryAdapter wallpaperCategoryAdapter, RectBannerViewHolder rectBannerViewHolder, int variant) {
        this.variant = variant;
        this.owner = wallpaperCategoryAdapter;
        this.holder = rectBannerViewHolder;
    }

    @Override
    public void onAdClicked() {
        // Both branches run the same steps, and the click also sets the application-wide
        // skipAppOpenOnce flag before the timing is logged.
        switch (this.variant) {
            case 0:
                // A click stamps clickTime, and onAdClosed uses that stamp to measure how
                // long the ad stayed open.
                this.owner.clickTime = System.currentTimeMillis();
                BlackWallpaperApplication.instance.skipAppOpenOnce = true;
                com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Rect Banner", "Category");
                // Time from the last impression to the click, measured from impressionTime,
                // which onAdImpression sets. Both variants share this field.
                long currentTimeMillis = System.currentTimeMillis() - this.owner.impressionTime;
                com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click Time", "Rect Banner Category", "" + com.google.android.material.datepicker.AppUtils.formatDuration(currentTimeMillis));
                return;
            default:
                this.owner.clickTime = System.currentTimeMillis();
                BlackWallpaperApplication.instance.skipAppOpenOnce = true;
                com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Rect Banner", "Category");
                long currentTimeMillis2 = System.currentTimeMillis() - this.owner.impressionTime;
                com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click Time", "Rect Banner Category", "" + com.google.android.material.datepicker.AppUtils.formatDuration(currentTimeMillis2));
                return;
        }
    }

    @Override
    public void onAdClosed() {
        switch (this.variant) {
            case 0:
                // -1 means no click is pending, so only a close that follows a click logs.
                // Resetting to -1 stops a second close from logging again. Example: a click at
                // 10,000 ms and a close at 25,000 ms pass 15,000 ms to formatDuration.
                if (this.owner.clickTime != -1) {
                    String str = "" + com.google.android.material.datepicker.AppUtils.formatDuration(System.currentTimeMillis() - this.owner.clickTime);
                    this.owner.clickTime = -1;
                    // Variant 0 reports through a different helper than the default branch and
                    // passes an empty first argument before the formatted duration.
                    androidx.room.util.AnalyticsHelpers.logAdEvent("", str, "Click Time", "Rect Banner Category");
                    return;
                }
                return;
            default:
                if (this.owner.clickTime != -1) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The stamp is read into j before the field is reset, so the logged span still
                    // uses the click time.
                    long j = this.owner.clickTime;
                    this.owner.clickTime = -1;
                    com.bumptech.glide.AnalyticsLogger.logAdEvent("Click Time", "Rect Banner Category", "" + com.google.android.material.datepicker.AppUtils.formatDuration(currentTimeMillis - j));
                    return;
                }
                return;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.variant) {
            case 0:
                com.bumptech.glide.AnalyticsLogger.logEvent("admob Advertise", "AM Rect Banner", "onAdLoadFailed");
                try {
                    // If the view is null or destroy throws, the exception is printed, the field
                    // keeps its value, and the fallback load below still runs.
                    this.owner.admobBannerView.destroy();
                    this.owner.admobBannerView = null;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // A failure in variant 0 passes the same holder to the owner's second banner
                // loader.
                this.owner.loadAdManagerBanner(this.holder);
                return;
            default:
                com.bumptech.glide.AnalyticsLogger.logEvent("AdManger Advertise", "AM Rect Banner", "onAdLoadFailed");
                try {
                    this.owner.adManagerBannerView.destroy();
                    this.owner.adManagerBannerView = null;
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                // A failure in any other variant passes the holder to the owner's next loader in
                // the chain.
                this.owner.loadAppLovinBanner(this.holder);
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.variant) {
            case 0:
                super.onAdImpression();
                // Each impression overwrites this stamp, so a later click measures its delay from
                // the most recent impression of any banner that shares this owner.
                this.owner.impressionTime = System.currentTimeMillis();
                return;
            default:
                super.onAdImpression();
                this.owner.impressionTime = System.currentTimeMillis();
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (this.variant) {
            case 0:
                com.bumptech.glide.AnalyticsLogger.logEvent("admob Advertise", "AM Rect Banner", "onAdLoaded");
                // The shimmer is hidden and the placeholder shown only once the banner has
                // loaded.
                this.holder.shimmerContainer.setVisibility(View.GONE);
                this.holder.adPlaceholder.setVisibility(View.VISIBLE);
                return;
            default:
                com.bumptech.glide.AnalyticsLogger.logEvent("AdManger Advertise", "AM Rect Banner", "onAdLoaded");
                this.holder.shimmerContainer.setVisibility(View.GONE);
                this.holder.adPlaceholder.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public void onAdOpened() {
    }
}
