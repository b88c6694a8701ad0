/*
 * Shows a list of wallpapers as fixed-size cards, loading each thumbnail from the base URL held in
 * PrefsHelper. onCreateViewHolder inflates a card, gives it side margins and wraps it in a
 * WallpaperViewHolder, which sizes the image. onBindViewHolder picks the image folder and
 * play-icon visibility from liveMode and attaches an ItemClickListener of kind 0, which reads this
 * adapter's context, liveMode and item back when tapped.
 */
package app.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ads.PrefsHelper;

import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;

import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter {


    public List<Wallpaper> wallpapers;
    public Context context;
    public PrefsHelper config;
    /**
     * Chooses between live and still wallpapers for both the image URL and the click action; it is
     * read on each bind, so changing it only affects rows bound afterwards.
     */
    public boolean liveMode;

    public WallpaperAdapter(Context context, List<Wallpaper> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;

        config=PrefsHelper.getInstance(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.item_wallpaper_home, parent, false);

        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Left and right margins both use the marginleft_category dimension, truncated from its
        // float pixel value to an int.
        params.setMargins((int) context.getResources().getDimension(R.dimen.marginleft_category),0, (int) context.getResources().getDimension(R.dimen.marginleft_category),0);
        view.setLayoutParams(params);

        return new WallpaperViewHolder(this,view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final WallpaperViewHolder holder = (WallpaperViewHolder) viewHolder;
        final Wallpaper wallpaper = this.wallpapers.get(position);

        holder.image.setOnClickListener(new ItemClickListener(this, wallpaper,position,0));
        String imageUrl;
        if(liveMode) {
            // For example, base URL B and image path p.jpg give B + "Live/img/p.jpg" in live mode
            // and B + "Small/p.jpg" otherwise.
            imageUrl = config.getBaseUrl() + "Live/img/" + wallpaper.getImgPath();
        }else {
            imageUrl = config.getBaseUrl() + "Small/" + wallpaper.getImgPath();
        }

        if (liveMode) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }

        Log.d("ImageUrl", "onBindViewHolder: "+imageUrl);

        // Glide shows a thumbnail at 10% size first, cross-fades to the full image and keeps both
        // source and transformed data in its disk cache.
        com.bumptech.glide.Glide.with(this.context)
                .load(imageUrl)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .thumbnail(0.1f)
                .apply(new com.bumptech.glide.request.RequestOptions())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.image);

    }

    @Override
    public int getItemCount() {
        return this.wallpapers.size();
    }
}
