package app.home;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.HomeModelClass;

import java.util.List;

/**
 * Removes an ad row from the home list when its ad fails to load, and marks ad clicks so the next
 * app-open ad is skipped.
 */
public final class HomeAdFailureListener extends AdListener {
    public final HomeAdapter adapter;
    public final AdPlaceholderViewHolder holder;

    public HomeAdFailureListener(HomeAdapter adapter, AdPlaceholderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onAdClicked() {
        BlackWallpaperApplication.instance.skipAppOpenOnce = true;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        try {
            List<HomeModelClass> list = this.adapter.items;
            if (list != null && list.size() > 0) {
                int i = 0;
                // removes the ad row (type 8) that this listener's holder shows
                while (i < this.adapter.items.size()) {
                    // Only a row whose type is 8 and whose index is the holder's current adapter
                    // position is removed, so rows removed before it do not make it miss.
                    if (((HomeModelClass) this.adapter.items.get(i)).type_data != HomeModelClass.TYPE_NATIVE_AD || this.holder.getAdapterPosition() != i) {
                        i++;
                    } else {
                        this.adapter.items.remove(i);
                        this.adapter.notifyItemRemoved(i);
                        HomeAdapter homeAdapter = this.adapter;
                        // Rebinds the rows after the removed one so that their positions stay
                        // correct.
                        homeAdapter.notifyItemRangeChanged(i, homeAdapter.items.size());
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
