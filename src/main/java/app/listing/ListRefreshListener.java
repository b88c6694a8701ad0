/*
 * Swipe-to-refresh handler for WallpaperListFragment. After a 2000 ms delay on the calling
 * thread's looper, it runs ListTask mode 2, which clears the page token and reloads.
 */
package app.listing;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WallpaperListFragment host;

    public ListRefreshListener(WallpaperListFragment wallpaperListFragment) {
        this.host = wallpaperListFragment;
    }

    public final void onRefresh() {
        WallpaperListFragment wallpaperListFragment = this.host;
        new Handler().postDelayed(new ListTask(wallpaperListFragment, 2), 2000);
    }
}
