/*
 * Backs a RecyclerView of full wallpaper pages. For a marker row with image id -99, each bind asks
 * the hosting activity for more wallpapers. For any other row it loads the page's UHD bitmap with
 * Glide and hands it to GlideImageListener along with the holder.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ads.PrefsHelper;
import app.listeners.GlideImageListener;
import app.wallpaper.ui.WallpaperCallback;
import dark.black.live.wallpapers.Activity.ViewpagerWallpaperActivity;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;

import java.util.List;

public final class WallpaperPagerAdapter extends RecyclerView.Adapter {
    /**
     * Pixel size read by WallpaperImageViewHolder for each page's layout params.
     */
    public int imageHeight;
    public int imageWidth;
    public List wallpapers;
    public Context context;
    public WallpaperCallback wallpaperCallback;
    public PrefsHelper appPrefs;

    public WallpaperPagerAdapter(List list, Context context, WallpaperCallback wallpaperCallback) {

        this.wallpapers = list;
        this.context = context;
        this.wallpaperCallback = wallpaperCallback;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        WallpaperImageViewHolder wallpaperImageViewHolder = (WallpaperImageViewHolder) viewHolder;
        // Hidden on every bind so a recycled holder does not show the previous page's picture; a
        // -99 row leaves it hidden.
        wallpaperImageViewHolder.image.setVisibility(View.GONE);
        final Wallpaper wallpaper = (Wallpaper) this.wallpapers.get(position);
        appPrefs = PrefsHelper.getInstance(context);

        // The callback is cast to ViewpagerWallpaperActivity; any other callback type throws
        // ClassCastException, which is caught and printed, so nothing loads.
        if (wallpaper.getImgId().equals("-99")) {
            try {
                ((ViewpagerWallpaperActivity) wallpaperCallback).loadMoreWallpapers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            wallpaperImageViewHolder.progressLayout.setVisibility(View.VISIBLE);
            String imgUrl = appPrefs.getBaseUrl() +
                    "UHD/" +
                    wallpaper.getImgPath();

            // submit() gives Glide no target view, so the bitmap reaches the page only through
            // GlideImageListener; the URL is the base URL plus "UHD/" plus the image path.
            Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .centerCrop()
                    .listener(new GlideImageListener(2, this, wallpaperImageViewHolder))
                    .submit();

            wallpaperImageViewHolder.image.setOnClickListener(new com.google.android.material.datepicker.PageCenterClickListener(this, position, 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new WallpaperImageViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_img_details, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.wallpapers.size();
    }
}
