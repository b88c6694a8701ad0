/*
 * Holds a grid tile's wallpaper image and play icon, each looked up once by id so binding code can
 * set them directly.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public class SmallWallpaperViewHolder extends RecyclerView.ViewHolder {
    public ImageView image,playIcon;

    public SmallWallpaperViewHolder(View view) {
        super(view);
        this.image = view.findViewById(R.id.img);
        this.playIcon = view.findViewById(R.id.img_play);
    }
}
