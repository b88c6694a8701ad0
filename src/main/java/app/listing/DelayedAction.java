/*
 * Runnable posted for a HomeFragment whose mode picks the work: mode 0 turns on the swipe-refresh
 * spinner, and any other mode reloads the wallpapers.
 */
package app.listing;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class DelayedAction implements Runnable {
    public final int mode;
    public final HomeFragment host;

    public DelayedAction(HomeFragment homeFragment, int i) {
        this.mode = i;
        this.host = homeFragment;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                SwipeRefreshLayout swipeRefreshLayout = this.host.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                    return;
                }
                return;
            default:
                // Reload errors are printed and swallowed, so the posted callback itself does not
                // throw.
                try {
                    this.host.refreshWallpapers();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
