/*
 * Caches the label, image and container views of one locally drawn banner row in a RecyclerView,
 * looked up once by id when the holder is created.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public final class LocalBannerViewHolder extends RecyclerView.ViewHolder {
    public TextView adText;
    public ImageView categoryImage;
    public RelativeLayout categoryLayout;

    public LocalBannerViewHolder(View view) {
        super(view);
        this.adText = (TextView) view.findViewById(R.id.txt_ad);
        this.categoryImage = (ImageView) view.findViewById(R.id.img_cat);
        this.categoryLayout = (RelativeLayout) view.findViewById(R.id.ll_category);
    }
}
