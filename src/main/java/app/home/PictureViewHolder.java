/*
 * View holder for one picture, holding the image view that PictureAdapter loads and makes
 * clickable.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.R;

public final class PictureViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public PictureViewHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
    }

}
