/*
 * Keeps the image view of one list item, so an adapter can load a picture into it on each bind
 * without searching the row again.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public final class ItemImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ItemImageViewHolder(View view) {
        super(view);
        TextView nameText = (TextView) view.findViewById(R.id.textName);
        this.image = (ImageView) view.findViewById(R.id.img);
    }
}
