/*
 * Caches the three views of one category link row (the title text, the image and the container
 * layout), so an adapter can fill them on each bind without searching the row again.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public final class CategoryLinkViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView image;
    public TextView title;

    public CategoryLinkViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.txt_ad);
        this.image = (ImageView) view.findViewById(R.id.img_cat);
        this.container = (RelativeLayout) view.findViewById(R.id.ll_category);
    }
}
