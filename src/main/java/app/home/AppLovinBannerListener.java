/*
 * Reacts to AppLovin MAX banner events for one ad row of the home list. On load it swaps the
 * holder's shimmer placeholder for the ad container. On load failure it clears the container,
 * removes the matching ad item from the adapter's items and notifies the RecyclerView so the
 * following rows shift up. A click sets the application's skipAppOpenOnce flag.
 */
package app.home;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.HomeModelClass;

public final class AppLovinBannerListener implements MaxAdViewAdListener {
    public final HomeAdapter adapter;
    public final AdPlaceholderViewHolder holder;
    public final int position;

    public AppLovinBannerListener(HomeAdapter homeAdapter, AdPlaceholderViewHolder adPlaceholderViewHolder, int i) {
        this.adapter = homeAdapter;
        this.holder = adPlaceholderViewHolder;
        this.position = i;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        com.bumptech.glide.AnalyticsLogger.logEvent("AppLovin Advertise", "AM Rect Banner", "onAdLoaded");
        this.holder.shimmerContainer.setVisibility(View.GONE);
        this.holder.adPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoadFailed(String str, MaxError maxError) {
        com.bumptech.glide.AnalyticsLogger.logEvent("AppLovin Advertise", "AM Rect Banner", "onAdLoadFailed");
        try {
            // Views left from the failed ad are removed first. An exception here is printed and
            // does not stop the row removal below.
            this.holder.adPlaceholder.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int i = 0;
        try {
            // A null or empty list removes nothing. For example, if the holder sits at position 4
            // and items[4] is an ad, the loop stops at index 4, removes it, reports the removal
            // and rebinds from 4 to the end.
            if (this.adapter.items != null && this.adapter.items.size() > 0) {
                while (i < this.adapter.items.size()) {
                    // Removes only the ad row (type_data 3) at the holder's current adapter
                    // position, so a shifted list neither loses a content row nor keeps this one.
                    if (((HomeModelClass) this.adapter.items.get(i)).type_data == HomeModelClass.TYPE_DATA_AD && this.holder.getAdapterPosition() == i) {
                        this.adapter.items.remove(i);
                        this.adapter.notifyItemRemoved(i);
                        final HomeAdapter homeAdapter = this.adapter;
                        // The new list size is passed as the item count, so every row from i
                        // onward is rebound with its shifted position.
                        homeAdapter.notifyItemRangeChanged(i, homeAdapter.items.size());
                        return;
                    }
                    i++;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        // Raises the application-wide skipAppOpenOnce flag on every click. The other callbacks
        // leave it unchanged.
        BlackWallpaperApplication.instance.skipAppOpenOnce = true;
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
    }
}
