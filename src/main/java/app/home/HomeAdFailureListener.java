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
    public final int position;

    public HomeAdFailureListener(HomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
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
                // removes the ad row (type 8) that sits at this listener's position
                while (i < this.adapter.items.size()) {
                    // Only a row whose type is 8 and whose index equals the stored position is
                    // removed. If the list has shifted, nothing is removed.
                    if (((HomeModelClass) this.adapter.items.get(i)).type_data != 8 || this.position != i) {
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
