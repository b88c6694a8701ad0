/*
 * One AdMob listener whose behaviour depends on type. Type 0 handles an Ad Manager rect banner: it
 * reveals the container on load and falls back to an AppLovin rect banner on failure. It also
 * records impression and click times on the adapter for the same duration events the admob banner
 * logs. Any other type sets skipAppOpenOnce on click, falls back to an Ad Manager native ad on
 * failure, and otherwise delegates to AdListener.
 */
package app.home;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import text.KeyBuilder;

public final class TypedAdListener extends AdListener {
    public final HomeAdapter adapter;
    public final AdPlaceholderViewHolder holder;
    public final int position;
    /**
     * 0 selects the rect-banner behaviour; every other value takes the default branches.
     */
    public final int type;

    public TypedAdListener(HomeAdapter homeAdapter, AdPlaceholderViewHolder adPlaceholderViewHolder, int position, int type) {
        this.type = type;
        this.adapter = homeAdapter;
        this.holder = adPlaceholderViewHolder;
        this.position = position;
    }

    @Override
    public void onAdLoaded() {
        switch (type) {
            case 0:
                com.bumptech.glide.AnalyticsLogger.logEvent("AdManger Advertise", "AM Rect Banner", "onAdLoaded");
                this.holder.shimmerContainer.setVisibility(View.GONE);
                this.holder.adPlaceholder.setVisibility(View.VISIBLE);
                break;
            default:
                super.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (type) {
            case 0:
                com.bumptech.glide.AnalyticsLogger.logEvent("AdManger Advertise", "AM Rect Banner", "onAdLoadFailed");
                // On failure the adapter loads an AppLovin banner into the same holder and
                // position.
                this.adapter.loadAppLovinRectBanner(this.holder, this.position);
                break;
            default:
                // Other types retry with an Ad Manager native ad for the slot.
                this.adapter.loadAmNativeAd(this.holder, this.position);
        }
    }

    @Override
    public void onAdOpened() {
        switch (type) {
            case 0:
                break;
            default:
                super.onAdOpened();
        }
    }

    @Override
    public void onAdImpression() {
        switch (type) {
            case 0:
                super.onAdImpression();
                // The impression time is kept on the shared adapter so the click handler can
                // compute the time since the impression.
                this.adapter.impressionTime = System.currentTimeMillis();
                break;
            default:
                super.onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        switch (type) {
            case 0:
                this.adapter.clickTime = System.currentTimeMillis();
                BlackWallpaperApplication.instance.skipAppOpenOnce = true;
                com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Rect Banner", "Home");
                // Logs the duration from the stored impression time to now. For example, a click
                // 2000 ms after the impression logs formatDuration(2000).
                com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click Time", "Rect Banner Home", KeyBuilder.builder("").append(com.google.android.material.datepicker.AppUtils.formatDuration(System.currentTimeMillis() - this.adapter.impressionTime)).toString());
                break;
            default:
                // Non-banner types also set the skip flag on a click.
                BlackWallpaperApplication.instance.skipAppOpenOnce = true;
        }
    }

    @Override
    public void onAdClosed() {
        switch (type) {
            case 0:
                // A clickTime of -1 means no click is pending. Clearing it after logging keeps one
                // click from being reported twice.
                if (this.adapter.clickTime != -1) {
                    String duration = KeyBuilder.builder("").append(com.google.android.material.datepicker.AppUtils.formatDuration(System.currentTimeMillis() - this.adapter.clickTime)).toString();
                    this.adapter.clickTime = -1;
                    androidx.room.util.AnalyticsHelpers.logAdEvent("", duration, "Click Time", "Rect Banner Home");
                }
                break;
            default:
                super.onAdClosed();
        }
    }
}
