/*
 * Holds a home row that nests a list of stock wallpapers under a title and an other-category
 * label. The constructor looks up these views once and gives the nested list a start padding.
 */
package app.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public final class HomeStockWallViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
	public TextView  otherCategoryText;
			
    public RelativeLayout container;
    public TextView titleText;

    public HomeStockWallViewHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.stockWallRecView);
		this.container = (RelativeLayout) view.findViewById(R.id.relativelayout1);
		this.otherCategoryText = (TextView) view.findViewById(R.id.othercategorytxt);
        this.titleText = (TextView) view.findViewById(R.id.title_txt);
        // With clipping off, items scroll through the padding area instead of being cut at its
        // edge.
        this.recyclerView.setClipToPadding(false);
        // The left padding is read from the HomeAdapter's context, so that context must be set
        // before any holder is built. getDimension returns pixels, which are truncated to an int.
        this.recyclerView.setPadding((int) homeAdapter.context.getResources().getDimension(R.dimen.home_padding_left), 0, 0, 0);
    }
}
