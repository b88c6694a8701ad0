/*
 * Holds the image and name views of one category row, looked up by id once when the holder is
 * created. The two-argument constructor also lays a rounded-corner drawable over the CardView as
 * its foreground, reading the resource through the adapter's context.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView text;

    /**
     * Finds only the image and title views and leaves the card's foreground as it is.
     */
    public CategoryViewHolder(View v) {
        super(v);
        this.image = (ImageView) v.findViewById(R.id.categoryImg);
        this.text = (TextView) v.findViewById(R.id.categoryText);
    }

    public CategoryViewHolder(CategoryAdapter categoryAdapter, View v) {
        super(v);
        this.image = (ImageView) v.findViewById(R.id.categoryImg);
        this.text = (TextView) v.findViewById(R.id.categoryText);
        ((CardView) v.findViewById(R.id.cardview)).setForeground(categoryAdapter.context.getResources().getDrawable(R.drawable.round_cardview_category));
    }
}
