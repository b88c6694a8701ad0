/*
 * Holds one wallpaper page: a progress layout and the image view, each found by id once.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public final class WallpaperImageViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout progressLayout;
    public ImageView image;

    public WallpaperImageViewHolder(WallpaperPagerAdapter wallpapersPagerAdapter, View view) {

        super(view);
        // The page size comes from the adapter's imageWidth and imageHeight at construction, so
        // later changes to them affect only holders made afterwards.
        view.setLayoutParams(new RelativeLayout.LayoutParams(wallpapersPagerAdapter.imageWidth, wallpapersPagerAdapter.imageHeight));
        progressLayout = (RelativeLayout) view.findViewById(R.id.rl_progress);
        image = (ImageView) view.findViewById(R.id.img);
    }
}
