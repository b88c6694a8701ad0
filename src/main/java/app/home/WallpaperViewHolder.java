/*
 * Prepares a card for WallpaperAdapter by finding the image and play icon, adding a right margin
 * to the card and fixing the image's width and height from dimension resources. The sizing happens
 * once per holder, so recycled rows keep it, and the adapter's context must be set when the holder
 * is built.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public ImageView image,playIcon;

    public WallpaperViewHolder(WallpaperAdapter adapter, View view) {
        super(view);
        this.image = view.findViewById(R.id.img);
        this.playIcon = view.findViewById(R.id.img_play);
        RelativeLayout l =view.findViewById(R.id.rl_main);
        CardView cd = view.findViewById(R.id.cardview);

        ViewGroup.MarginLayoutParams params =(ViewGroup.MarginLayoutParams) cd.getLayoutParams();
        params.setMargins(0,0, (int) adapter.context.getResources().getDimension(R.dimen.marginrightRecharcle),0);
        cd.requestLayout();

        image.getLayoutParams().width=(int) adapter.context.getResources().getDimension(R.dimen.livewallwidth);
        image.getLayoutParams().height=(int) adapter.context.getResources().getDimension(R.dimen.livewallheight);
        image.requestLayout();
    }
}
