/*
 * View holder for one double-wallpaper row. It looks up the two image views, the sliding container
 * around the first image, the set and delete buttons, and the date, clock and lock-screen clock
 * texts that DoubleWallAdapter fills on each bind.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public final class DoubleWallViewHolder extends RecyclerView.ViewHolder {
    public ImageView deleteButton;
    public ImageView image1, image2, setButton;
    public RelativeLayout container1;
    public TextView dateText, timeText, lockTimeText;

    public DoubleWallViewHolder(View itemView) {
        super(itemView);
        image1 =  itemView.findViewById(R.id.img_1);
        image2 =  itemView.findViewById(R.id.img_2);
        // container1 wraps the first image and is the view the adapter slides up and fades.
        container1 =  itemView.findViewById(R.id.ll_img1);
        RelativeLayout container2 = itemView.findViewById(R.id.ll_img2);
        RelativeLayout containerPhotos = itemView.findViewById(R.id.rl_photos);
        final RelativeLayout containerZ = itemView.findViewById(R.id.z);
        setButton = itemView.findViewById(R.id.img_set);
        timeText = itemView.findViewById(R.id.time_main);
        dateText = itemView.findViewById(R.id.txt_date);
        lockTimeText = itemView.findViewById(R.id.txt_time_lock);
        deleteButton = itemView.findViewById(R.id.img_delete);
        // Hidden when the holder is created; DoubleWallAdapter still attaches a delete listener to
        // it during binding.
        deleteButton.setVisibility(View.GONE);


    }
}
