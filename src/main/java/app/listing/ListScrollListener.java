/*
 * Scroll listener for WallpaperListFragment that asks for the next page once the last item comes
 * into view, and shows or hides the scroll-to-top button by scroll direction.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final WallpaperListFragment host;

    public ListScrollListener(WallpaperListFragment wallpaperListFragment) {
        this.host = wallpaperListFragment;
    }

    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        WallpaperListFragment wallpaperListFragment = this.host;
        int childCount = wallpaperListFragment.layoutManager.getChildCount();
        int itemCount = wallpaperListFragment.layoutManager.getItemCount();
        int findFirstVisibleItemPosition = wallpaperListFragment.layoutManager.findFirstVisibleItemPosition();
        // Example: 6 children shown from position 18 with 24 items gives 24 >= 24, so the end is
        // reached. An empty list reports position -1, which the second test rejects.
        int i3 = childCount + findFirstVisibleItemPosition;
        // Reached the end of the list: load the next page
        if (i3 >= itemCount && findFirstVisibleItemPosition >= 0) {
            WallpaperListFragment wallpaperListFragment2 = this.host;
            // The loading and last-page flags stop repeated requests while the user keeps
            // scrolling at the end. The page number is raised before the load is started.
            if (!wallpaperListFragment2.isLoading && !wallpaperListFragment2.isLastPage) {
                wallpaperListFragment2.page++;
                wallpaperListFragment2.loadWallpapers();
            }
        }
        if (findFirstVisibleItemPosition == 0) {
            this.host.fabUp.setVisibility(View.GONE);
        } else if (i2 > 0) {
            this.host.fabUp.setVisibility(View.GONE);
        } else if (i2 < 0) {
            this.host.rootView.findViewById(R.id.fab_up).setVisibility(View.VISIBLE);
        }
    }
}
