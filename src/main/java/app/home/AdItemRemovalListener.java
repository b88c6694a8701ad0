package app.home;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.Wallpaper;

import java.util.List;

/**
 * Drops the wallpaper slot for an ad from the wallpaper list when that ad fails.
 */
public final class AdItemRemovalListener extends AdListener {
    public final WallpaperListAdapter adapter;
    public final LoadingAdViewHolder holder;

    public AdItemRemovalListener(WallpaperListAdapter adapter, LoadingAdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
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
                // Removes the row at the holder's current adapter position, so rows removed before
                // it do not shift the removal onto another item. A holder no longer bound gives -1,
                // which is caught.
                int position = this.holder.getAdapterPosition();
                this.adapter.wallpapers.remove(position);
                this.adapter.notifyItemRemoved(position);
                this.adapter.notifyItemRangeChanged(position, this.adapter.wallpapers.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
