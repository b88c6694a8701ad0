/*
 * View holder for one picture-folder row, holding the thumbnail image and the name and size texts
 * that FolderAdapter fills and wires to clicks.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView name, size;

    public FolderViewHolder(@NonNull View itemView) {
        super(itemView);
        // The thumbnail is the click target set by FolderAdapter.
        thumbnail = itemView.findViewById(R.id.folderPic);
        name = itemView.findViewById(R.id.folderName);
        size = itemView.findViewById(R.id.folderSize);
        CardView cardView = itemView.findViewById(R.id.folderCard);
    }

}
