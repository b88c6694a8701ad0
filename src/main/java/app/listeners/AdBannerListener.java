/*
 * Callback for banner ads on BannerAdActivity screens, where action picks which banner it serves:
 * 0 is the view in host.admobBannerView, 1 the view in host.adManagerBannerView, and any other
 * value the exit rectangle ad on MainActivity, whose container is itself an AdView. Impression,
 * click and close form one timeline kept on the host. onAdImpression stamps impressionTime,
 * onAdClicked stamps clickTime and reports the gap since the impression, and onAdClosed reports
 * the gap since the click and sets clickTime back to -1. A load failure tears down the failed view
 * and hands the container to the next loader in a fallback chain.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import dark.black.live.wallpapers.Activity.FavouriteActivity;
import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.Activity.PitchBlackListActivity;
import dark.black.live.wallpapers.Activity.StockWallpaperActivity;
import dark.black.live.wallpapers.Activity.WallpaperListActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

public final class AdBannerListener extends AdListener {
    /**
     * Selects the branch in each of the six callbacks; only 0 and 1 are tested, so any other
     * number follows the exit ad path.
     */
    public final int action;
    /**
     * Activity whose timing fields, banner views and loaders the callbacks read and write; for the
     * default action it must also be a MainActivity, since those branches cast it.
     */
    public final BannerAdActivity host;
    /**
     * Holder that is cleared on failure and passed to the next loader; actions 0 and 1 cast it to
     * FrameLayout, and the default action casts it to AdView.
     */
    public final ViewGroup container;

    @Override
    public final void onAdClicked() {
        // Actions 0 and 1 run the same steps; the click stamp is kept on the host so that
        // onAdClosed can later measure the time from click to close.
        switch (this.action) {
            case 0:
                this.host.clickTime = System.currentTimeMillis();
                // Raised on every click, whatever the action; this file only sets it and never
                // lowers it.
                BlackWallpaperApplication.instance.skipAppOpenOnce = true;
                // The label comes from the first matching screen type in this order, with Others
                // when none matches.
                if (this.host instanceof FavouriteActivity) {
                    com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Banner", "Favorite");
                } else if (this.host instanceof PitchBlackListActivity) {
                    com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Banner", "PitchBlack");
                } else if (this.host instanceof StockWallpaperActivity) {
                    com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Banner", "Stock");
                } else if (this.host instanceof WallpaperListActivity) {
                    com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Banner", "WallpaperList");
                } else if (this.host instanceof MainActivity) {
                    com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Banner", "MainActivity");
                } else {
                    com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Banner", "Others");
                }
                // Example: impressionTime 1,000,000 and a click at 1,004,500 give 4,500 ms, which
                // formatDuration turns into the reported text; the StringBuilder wrapping yields
                // the same string as String.valueOf alone.
                long j = this.host.impressionTime;
                // Logs the elapsed time from the last impression (impressionTime) to the click.
                com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click Time", "Banner", new StringBuilder(String.valueOf(com.google.android.material.datepicker.AppUtils.formatDuration(System.currentTimeMillis() - j))).toString());
                return;
            case 1:
                this.host.clickTime = System.currentTimeMillis();
                BlackWallpaperApplication.instance.skipAppOpenOnce = true;
                if (this.host instanceof FavouriteActivity) {
                    com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Banner", "Favorite");
                } else if (this.host instanceof PitchBlackListActivity) {
                    com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Banner", "PitchBlack");
                } else if (this.host instanceof StockWallpaperActivity) {
                    com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Banner", "Stock");
                } else if (this.host instanceof WallpaperListActivity) {
                    com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Banner", "WallpaperList");
                } else if (this.host instanceof MainActivity) {
                    com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Banner", "MainActivity");
                } else {
                    com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Banner", "Others");
                }
                j = this.host.impressionTime;
                com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click Time", "Banner", new StringBuilder(String.valueOf(com.google.android.material.datepicker.AppUtils.formatDuration(System.currentTimeMillis() - j))).toString());
                return;
            default:
                // The exit ad only raises skipAppOpenOnce; it sets no clickTime, so its close
                // reports no click time.
                super.onAdClicked();
                BlackWallpaperApplication.instance.skipAppOpenOnce = true;
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.action) {
            case 0:
                // A clickTime of -1 means no click is pending. A close after a click reports the
                // elapsed time once, and because the field is set back to -1, a second close
                // without a new click reports nothing.
                if (this.host.clickTime != -1) {
                    long j = this.host.clickTime;
                    j = System.currentTimeMillis() - j;
                    // Example: a click at 2,000,000 and a close at 2,030,000 pass 30,000 ms to
                    // formatDuration, reported under a label such as Banner Stock.
                    String toString = new StringBuilder(String.valueOf(com.google.android.material.datepicker.AppUtils.formatDuration(j))).toString();
                    this.host.clickTime = -1;
                    if (this.host instanceof FavouriteActivity) {
                        androidx.room.util.AnalyticsHelpers.logAdEvent("", toString, "Click Time", "Banner Favorite");
                    } else if (this.host instanceof PitchBlackListActivity) {
                        androidx.room.util.AnalyticsHelpers.logAdEvent("", toString, "Click Time", "Banner PitchBlack");
                    } else if (this.host instanceof StockWallpaperActivity) {
                        androidx.room.util.AnalyticsHelpers.logAdEvent("", toString, "Click Time", "Banner Stock");
                    } else if (this.host instanceof WallpaperListActivity) {
                        androidx.room.util.AnalyticsHelpers.logAdEvent("", toString, "Click Time", "Banner WallpaperList");
                    } else if (this.host instanceof MainActivity) {
                        androidx.room.util.AnalyticsHelpers.logAdEvent("", toString, "Click Time", "Banner MainActivity");
                    } else {
                        androidx.room.util.AnalyticsHelpers.logAdEvent("", toString, "Click Time", "Banner Others");
                    }
                }
                return;
            case 1:
                if (this.host.clickTime != -1) {
                    long j = this.host.clickTime;
                    j = System.currentTimeMillis() - j;
                    String toString = new StringBuilder(String.valueOf(com.google.android.material.datepicker.AppUtils.formatDuration(j))).toString();
                    this.host.clickTime = -1;
                    if (this.host instanceof FavouriteActivity) {
                        androidx.room.util.AnalyticsHelpers.logAdEvent("", toString, "Click Time", "Banner Favorite");
                    } else if (this.host instanceof PitchBlackListActivity) {
                        androidx.room.util.AnalyticsHelpers.logAdEvent("", toString, "Click Time", "Banner PitchBlack");
                    } else if (this.host instanceof StockWallpaperActivity) {
                        androidx.room.util.AnalyticsHelpers.logAdEvent("", toString, "Click Time", "Banner Stock");
                    } else if (this.host instanceof WallpaperListActivity) {
                        androidx.room.util.AnalyticsHelpers.logAdEvent("", toString, "Click Time", "Banner WallpaperList");
                    } else if (this.host instanceof MainActivity) {
                        androidx.room.util.AnalyticsHelpers.logAdEvent("", toString, "Click Time", "Banner MainActivity");
                    } else {
                        androidx.room.util.AnalyticsHelpers.logAdEvent("", toString, "Click Time", "Banner Others");
                    }
                }
                return;
            default:
                // The exit ad's close only reaches the base AdListener and leaves clickTime
                // untouched.
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Each failure moves down a chain: the first banner falls back to loadAdManagerBanner, the
        // second to loadApplovinBanner, and the exit ad to MainActivity.loadExitAd.
        switch (this.action) {
            case 0:
                com.bumptech.glide.AnalyticsLogger.logEvent("admob Advertise", "Admob Banner", "onAdFailedToLoad");
                // When the config flag isAutoRefreshAdmobBanner is on, the failure is only
                // reported: the failed view stays in place and no fallback loads.
                if (!ControllerSingleton.getInstance().getDataList().getLogic().isAutoRefreshAdmobBanner()) {
                    try {
                        // Clearing is skipped when no container was given.
                        if (this.container != null) {
                            this.container.removeAllViews();
                        }
                        // destroy sits inside the try, so a null view or a thrown error is printed
                        // and the fallback below still runs.
                        this.host.admobBannerView.destroy();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    // The container must be a FrameLayout or null here; any other ViewGroup throws
                    // ClassCastException outside the try.
                    this.host.loadAdManagerBanner((FrameLayout) this.container);
                }
                return;
            case 1:
                com.bumptech.glide.AnalyticsLogger.logEvent("AdManger Advertise", "AM Banner", "onAdLoadFailed");
                try {
                    if (this.container != null) {
                        this.container.removeAllViews();
                    }
                    this.host.adManagerBannerView.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.host.loadApplovinBanner((FrameLayout) this.container);
                return;
            default:
                // The container is this AdView itself, so it is destroyed rather than emptied. A
                // failed cast is caught, but the host cast below is not caught and needs a
                // MainActivity.
                com.bumptech.glide.AnalyticsLogger.logEvent("admob Advertise", "Admob Exit Rect Banner", "onAdLoadFailed");
                try {
                    ((AdView) this.container).destroy();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                ((MainActivity) this.host).loadExitAd();
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.action) {
            case 0:
            case 1:
                super.onAdImpression();
                // Only the two list banners stamp impressionTime, which onAdClicked later
                // subtracts from the click time.
                this.host.impressionTime = System.currentTimeMillis();
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.action) {
            case 0:
                // Views are found by id on the host each time, so the host's layout must contain
                // shimmer_view_container and bannerContainer, or findViewById returns null and the
                // call throws.
                com.bumptech.glide.AnalyticsLogger.logEvent("admob Advertise", "Admob Banner", "onAdLoaded");
                // Hides the loading shimmer and shows the banner once the
                // ad is ready.
                this.host.findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
                this.host.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
                return;
            case 1:
                com.bumptech.glide.AnalyticsLogger.logEvent("AdManger Advertise", "AM Banner", "onAdLoaded");
                this.host.findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
                this.host.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
                return;
            default:
                // The exit ad uses fields of MainActivity rather than ids, so host must be a
                // MainActivity here too.
                com.bumptech.glide.AnalyticsLogger.logEvent("admob Advertise", "Admob Exit Rect Banner", "onAdLoaded");
                ((MainActivity) this.host).shimmerView.setVisibility(View.GONE);
                ((MainActivity) this.host).rectAdContainer.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.action) {
            // Opening is ignored for the two list banners; only the exit ad passes it to the base
            // class.
            case 0:
            case 1:
                return;
            default:
                super.onAdOpened();
                return;
        }
    }

    /**
     * Arguments are stored as given with no checks; a wrong host or container type only shows up
     * in the failure and load branches.
     */
    public AdBannerListener(BannerAdActivity bannerAdActivity, ViewGroup viewGroup, int i) {
        this.action = i;
        this.host = bannerAdActivity;
        this.container = viewGroup;
    }
}
