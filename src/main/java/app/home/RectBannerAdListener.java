/*
 * Handles AdMob rectangle banner events for one home-list ad row. A load reveals the ad container.
 * A failure destroys the AdView and asks the adapter to load a rect banner again for the same
 * holder and position. Impression and click times are stored on the adapter: a click reports the
 * time since the impression, and closing reports the time since the click.
 */
package app.home;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import text.KeyBuilder;

public final class RectBannerAdListener extends AdListener {
    public final HomeAdapter adapter;
    public final AdView adView;
    /**
     * Passed on unchanged when the adapter retries the banner after a failure.
     */
    public final int position;
    public final AdPlaceholderViewHolder holder;

    public RectBannerAdListener(HomeAdapter homeAdapter, AdPlaceholderViewHolder adPlaceholderViewHolder, AdView adView2, int i) {
        this.adapter = homeAdapter;
        this.holder = adPlaceholderViewHolder;
        this.adView = adView2;
        this.position = i;
    }

    @Override
    public void onAdLoaded() {
        com.bumptech.glide.AnalyticsLogger.logEvent("admob Advertise", "AM Rect Banner", "onAdLoaded");
        // Hide the shimmer placeholder and show the ad container only once an ad is actually
        // loaded.
        this.holder.shimmerContainer.setVisibility(View.GONE);
        this.holder.adPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        com.bumptech.glide.AnalyticsLogger.logEvent("admob Advertise", "AM Rect Banner", "onAdLoadFailed");
        try {
            // The failed AdView is released before the retry. An error while destroying it is
            // printed, and the retry still runs.
            this.adView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.adapter.loadAmRectBanner(this.holder, this.position);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // Stored on the shared adapter, so with several banners the value comes from whichever one
        // recorded an impression last.
        this.adapter.impressionTime = System.currentTimeMillis();
    }

    @Override
    public void onAdClicked() {
        this.adapter.clickTime = System.currentTimeMillis();
        BlackWallpaperApplication.instance.skipAppOpenOnce = true;
        com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Rect Banner", "Home");
        // Reports the time from the last impression to this click. For example, an impression at
        // 10000 ms and a click at 13500 ms gives a 3500 ms duration, formatted by formatDuration.
        com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click Time", "Rect Banner Home", KeyBuilder.builder("").append(com.google.android.material.datepicker.AppUtils.formatDuration(System.currentTimeMillis() - this.adapter.impressionTime)).toString());
    }

    @Override
    public void onAdClosed() {
        // A clickTime of -1 means no click is pending. Resetting it after logging means one click
        // is reported at most once, even if close is called again.
        if (this.adapter.clickTime != -1) {
            String duration = KeyBuilder.builder("").append(com.google.android.material.datepicker.AppUtils.formatDuration(System.currentTimeMillis() - this.adapter.clickTime)).toString();
            this.adapter.clickTime = -1;
            androidx.room.util.AnalyticsHelpers.logAdEvent("", duration, "Click Time", "Rect Banner Home");
        }
    }
}
