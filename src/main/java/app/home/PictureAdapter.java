/*
 * Adapter for a grid of pictures. It loads each picture's path with Glide, centre-cropped, and
 * gives each image a transition name tied to its position. Each image gets a PictureClickListener
 * holding the adapter, the holder, the position and code 1. The selection handler passed in is
 * kept as a PageCallback for that click path.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.PictureSelectedHandler;
import com.bumptech.glide.request.RequestOptions;
import app.wallpaper.ui.PageCallback;
import dark.black.live.wallpapers.Model.pictureFacer;
import dark.black.live.wallpapers.R;

import java.util.ArrayList;
import java.util.List;

//..........Pictures Activity Adapter............
public final class PictureAdapter extends RecyclerView.Adapter {

    public Context context;
    public List pictures;
    public PageCallback listener;

    /**
     * The handler passed in is stored as a PageCallback, so whatever is given here also serves the
     * PageCallback role.
     */
    public PictureAdapter(ArrayList arrayList, Context context, PictureSelectedHandler onPictureSelected) {
        this.pictures = arrayList;
        this.context = context;
        this.listener = onPictureSelected;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PictureViewHolder pictureViewHolder = (PictureViewHolder) viewHolder;
        pictureFacer pictureFacer = (pictureFacer) pictures.get(i);
        com.bumptech.glide.Glide.with(context).load(pictureFacer.getPicturePath()).apply(new RequestOptions().centerCrop()).into(pictureViewHolder.image);
        // Transition names are the position plus "_image", for example "3_image", so each item's
        // name is distinct within the list.
        ViewCompat.setTransitionName(pictureViewHolder.image, String.valueOf(i) + "_image");
        // The position is fixed at bind time; a later insert or remove without a rebind leaves the
        // listener's index stale.
        pictureViewHolder.image.setOnClickListener(new PictureClickListener(this, pictureViewHolder, i, 1));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int j) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pic_holder_item, viewGroup, false);
        return new PictureViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return pictures.size();
    }
}
