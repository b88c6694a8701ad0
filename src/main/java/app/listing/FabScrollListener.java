/*
 * Scroll listener for a HomeFragment's list that shows the scroll-to-top button only while the
 * user scrolls back up, away from the first item.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public final class FabScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragment host;

    public FabScrollListener(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        HomeFragment homeFragment = this.host;
        int findFirstVisibleItemPosition = homeFragment.layoutManager.findFirstVisibleItemPosition();
        // At the top (first visible position 0) or while scrolling down (positive dy), the button
        // is hidden. Scrolling up shows it, and a zero dy anywhere else leaves it as it is.
        if (findFirstVisibleItemPosition == 0) {
            homeFragment.fabUp.setVisibility(View.GONE);
        } else if (i2 > 0) {
            homeFragment.fabUp.setVisibility(View.GONE);
        } else if (i2 < 0) {
            homeFragment.rootView.findViewById(R.id.fab_up).setVisibility(View.VISIBLE);
        }
    }
}
