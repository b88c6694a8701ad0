/*
 * Holds the image, name label and layout of one filter item in a RecyclerView, finding each view
 * by id once when the holder is built.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public ImageView filterImage;
    public TextView filterName;
    public RelativeLayout filterLayout;

    public FilterViewHolder(View view) {
        super(view);
        filterImage = (ImageView) view.findViewById(R.id.img);
        filterName = (TextView) view.findViewById(R.id.filtername);
        filterLayout = (RelativeLayout) view.findViewById(R.id.RLfilter);
        // Both start hidden, so a binder must set them VISIBLE to show the name or the layout.
        filterName.setVisibility(View.GONE);
        filterLayout.setVisibility(View.GONE);
    }
}
