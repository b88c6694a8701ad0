/*
 * Holds a row with a nested list of stock wallpapers inside a container layout. Only the list and
 * the container are kept, so an adapter binds just these two and has no title text to fill.
 */
package app.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public final class StockWallViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public RelativeLayout container;

    public StockWallViewHolder(View view) {
        super(view);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.stockWallRecView);
        TextView otherCategoryText = (TextView) view.findViewById(R.id.othercategorytxt);
        this.container = (RelativeLayout) view.findViewById(R.id.relativelayout1);
    }
}
