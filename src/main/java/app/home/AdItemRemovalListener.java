package app.home;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.Wallpaper;

import java.util.List;

/**
 * Drops the wallpaper slot for an ad from the second adapter when that ad fails.
 */
public final class AdItemRemovalListener extends AdListener {
    public final HomeAdapter2 adapter;
    public final int position;

    public AdItemRemovalListener(HomeAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        BlackWallpaperApplication.instance.skipAppOpenOnce = true;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        try {
            List<Wallpaper> list = this.adapter.wallpapers;
            if (list != null && list.size() > 0) {
                // Removes by the stored index with no type check, so a shifted list loses whatever
                // item sits there. An index out of range is caught.
                this.adapter.wallpapers.remove(this.position);
                this.adapter.notifyItemRemoved(this.position);
                HomeAdapter2 homeAdapter2 = this.adapter;
                homeAdapter2.notifyItemRangeChanged(this.position, homeAdapter2.wallpapers.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
