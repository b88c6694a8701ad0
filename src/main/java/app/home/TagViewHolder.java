/*
 * Holds the title TextView of one tag row, found by id once when the RecyclerView creates the
 * holder.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public final class TagViewHolder extends RecyclerView.ViewHolder {

    public TextView tagsTitle;

    public TagViewHolder(View itemView) {
        super(itemView);
        tagsTitle = itemView.findViewById(R.id.txt_tags_title);
    }
}
