/*
 * Swipe-to-refresh handler for HomeFragment that waits 2000 ms, then runs DelayedAction mode 1,
 * which reloads the wallpapers through refreshWallpapers.
 */
package app.listing;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ReloadOnRefresh implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment host;

    public ReloadOnRefresh(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    public final void onRefresh() {
        HomeFragment homeFragment = this.host;
        new Handler().postDelayed(new DelayedAction(homeFragment, 1), 2000);
    }
}
