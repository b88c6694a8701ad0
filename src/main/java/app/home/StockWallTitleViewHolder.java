/*
 * Holds a titled row with a nested list of stock wallpapers and an other-category label, looked up
 * once so an adapter can fill them on each bind.
 */
package app.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public final class StockWallTitleViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public RelativeLayout container;
	public TextView  otherCategoryText;
    public TextView titleText;

    public StockWallTitleViewHolder(View view) {
        super(view);
        this.container = (RelativeLayout) view.findViewById(R.id.relativelayout1);
		this.recyclerView = (RecyclerView) view.findViewById(R.id.stockWallRecView);
		this.otherCategoryText = (TextView) view.findViewById(R.id.othercategorytxt);
        this.titleText = (TextView) view.findViewById(R.id.title_txt);
        // Clipping is turned off, but no padding is set here, unlike in HomeStockWallViewHolder,
        // so any padding must come from the layout or the adapter.
        this.recyclerView.setClipToPadding(false);
    }
}
