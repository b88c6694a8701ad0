/*
 * AppLovin MAX banner listener that keeps placeholder views in step with the ad's state. For kind
 * 0, host is a BannerAdActivity and target its ad FrameLayout: a load hides the shimmer and shows
 * the banner container, while a load or display failure empties the frame and hides both. For
 * other kinds, host is a WallpaperCategoryAdapter and target a RectBannerViewHolder: a load swaps
 * the shimmer for the ad, while a load failure destroys the banner and removes one native-ad row
 * from the adapter's list.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.bumptech.glide.AnalyticsLogger;
import com.safedk.android.internal.special.SpecialsBridge;

import app.home.RectBannerViewHolder;
import app.home.WallpaperCategoryAdapter;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.R;

// kind 0: banner of an activity; any other kind: rect banner inside the category list
public final class MaxBannerAdListener implements MaxAdViewAdListener {
    public final int kind;
    /**
     * host and target are untyped and cast according to kind. Casts inside the try blocks are
     * caught and printed, but the casts outside them are not.
     */
    public final Object host;
    public final Object target;

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        switch (kind) {
            case 0: {
                AnalyticsLogger.logEvent("AppLovin Advertise", "Banner", "onAdDisplayFailed");
                try {
                    final FrameLayout holderView = (FrameLayout) target;
                    // A null target is tolerated; removing the views takes the failed ad view out
                    // of the frame.
                    if ((holderView != null)) {
                        holderView.removeAllViews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both views are hidden after the try, so they are hidden even when clearing the
                // frame throws.
                final BannerAdActivity activity = (BannerAdActivity) host;
                activity.findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
                activity.findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        switch (kind) {
            case 0: {
                AnalyticsLogger.logEvent("AppLovin Advertise", "Banner", "onAdLoadFailed");
                try {
                    final FrameLayout holderView = (FrameLayout) target;
                    if ((holderView != null)) {
                        holderView.removeAllViews();
                    }
                    final BannerAdActivity activity = (BannerAdActivity) host;
                    if (activity.applovinBannerView != null) {
                        // The activity's banner view is destroyed only when one exists; a display
                        // failure does not destroy it.
                        SpecialsBridge.maxAdViewDestroy(activity.applovinBannerView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final BannerAdActivity activity = (BannerAdActivity) host;
                activity.findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
                activity.findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                return;
            }
            default: {
                AnalyticsLogger.logEvent("AppLovin Advertise", "AM Rect Banner", "onAdLoadFailed");
                try {
                    final RectBannerViewHolder holder = (RectBannerViewHolder) target;
                    holder.adPlaceholder.removeAllViews();
                    // Any exception here is caught and printed, so the list cleanup below still
                    // runs.
                    SpecialsBridge.maxAdViewDestroy(((WallpaperCategoryAdapter) host).applovinBannerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // drop the first native ad entry from the list
                    final WallpaperCategoryAdapter adapter = (WallpaperCategoryAdapter) host;
                    if (adapter.categories != null && adapter.categories.size() > 0) {
                        // After index j is removed, the adapter is told that row went away and
                        // that rows from j onward changed. The loop then breaks at once, so the
                        // shifted indices are never iterated. For rows [category, ad, category,
                        // ad], only index 1 is removed, leaving three rows.
                        for (int j = 0; j < adapter.categories.size(); j++) {
                            if (((CategoryModel) adapter.categories.get(j)).isNativeAd()) {
                                adapter.categories.remove(j);
                                adapter.notifyItemRemoved(j);
                                adapter.notifyItemRangeChanged(j, adapter.categories.size());
                                break;
                            }
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        switch (kind) {
            case 0:
                return;
            default: {
                // Rect banner clicks raise the application's skipAppOpenOnce flag; kind 0 clicks
                // change nothing.
                BlackWallpaperApplication.instance.skipAppOpenOnce = true;
                return;
            }
        }
    }

    /**
     * Expand, collapse, display and hide events need no handling for either kind.
     */
    @Override
    public void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        switch (kind) {
            case 0: {
                final BannerAdActivity activity = (BannerAdActivity) host;
                activity.findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
                activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
                AnalyticsLogger.logEvent("AppLovin Advertise", "Banner", "onAdLoaded");
                return;
            }
            default: {
                AnalyticsLogger.logEvent("AppLovin Advertise", "AM Rect Banner", "onAdLoaded");
                final RectBannerViewHolder holder = (RectBannerViewHolder) target;
                // On success the placeholder is shown in place of the shimmer; the failure path
                // instead empties the placeholder and removes the list row.
                holder.shimmerContainer.setVisibility(View.GONE);
                holder.adPlaceholder.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    public MaxBannerAdListener(final int kind, final Object host, final Object target) {
        this.kind = kind;
        this.host = host;
        this.target = target;
    }
}
