/*
 * Whenever the pager settles on a new wallpaper, records its index as activity.position. It then
 * decides whether that wallpaper is liked by looking up its image id in the underscore-separated
 * id list held by ControllerSingleton.
 */
package app.listeners;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import dark.black.live.wallpapers.Activity.ViewpagerWallpaperActivity;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import java.util.Arrays;

/**
 * Told by the pager which page is centred: the screen's actions and its like button follow that
 * page.
 */
public final class WallpaperItemChangedListener implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
    public final ViewpagerWallpaperActivity activity;

    public WallpaperItemChangedListener(ViewpagerWallpaperActivity viewpagerWallpaperActivity) {
        this.activity = viewpagerWallpaperActivity;
    }

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // An out-of-range index or a missing list returns at once, leaving the previous position
        // and icon unchanged.
        if (adapterPosition < 0 || activity.wallpapers == null || adapterPosition >= activity.wallpapers.size()) {
            return;
        }
        activity.position = adapterPosition;
        String likeWallId = null;
        // Any exception while reading the list is printed and leaves likeWallId null, which counts
        // as not liked.
        try {
            likeWallId = ControllerSingleton.getInstance().getDataList().getData().getLikeWallId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: likeWallId "12_40_7" splits into 12, 40 and 7, so id 40 is liked but id 4 is
        // not, since whole tokens are compared.
        activity.liked = !TextUtils.isEmpty(likeWallId)
                && Arrays.asList(likeWallId.split("_")).contains(activity.wallpapers.get(adapterPosition).getImgId());
        activity.likeButton.setImageResource(activity.liked ? R.mipmap.favorite_red_white : R.mipmap.favorite_white);
    }
}
