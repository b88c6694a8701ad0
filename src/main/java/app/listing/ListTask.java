/*
 * Runnable posted for a WallpaperListFragment whose mode picks the work. Mode 0 loads a native ad
 * when the controller's logic flag asks for it, mode 1 turns on the refresh spinner, and any other
 * value restarts the list load.
 */
package app.listing;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dark.black.live.wallpapers.Singleton.ControllerSingleton;

public final class ListTask implements Runnable {
    public final int mode;
    public final WallpaperListFragment host;

    public ListTask(WallpaperListFragment wallpaperListFragment, int i) {
        this.mode = i;
        this.host = wallpaperListFragment;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    // Any exception from the controller chain or from the ad request is printed,
                    // and the task ends.
                    if (ControllerSingleton.getInstance().getDataList().getLogic().IsNativeNewLogic()) {
                        this.host.loadNativeAd();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                SwipeRefreshLayout swipeRefreshLayout = this.host.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                    return;
                }
                return;
            default:
                // ListRefreshListener reaches this branch with mode 2 after a swipe.
                try {
                    WallpaperListFragment wallpaperListFragment = this.host;
                    wallpaperListFragment.isRefreshing = true;
                    wallpaperListFragment.pageToken = "";
                    wallpaperListFragment.loadWallpapers();
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
        }
    }
}
