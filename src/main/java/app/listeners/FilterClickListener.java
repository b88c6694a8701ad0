/*
 * Handles a tap on one of the four filter options: it logs an analytics event, saves the chosen
 * filter index on the activity, applies it through MainActivity.applyFilter and then redraws the
 * filter tabs. The mode fixed at construction picks the filter; 0, 1 and 2 map to themselves and
 * every other value maps to 3.
 */
package app.listeners;

import android.view.View;

import com.bumptech.glide.AnalyticsLogger;
import dark.black.live.wallpapers.Activity.MainActivity;

public final class FilterClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    /**
     * Chooses the second label of the analytics event; the only constructor always sets it to
     * true.
     */
    public final boolean isLiveWallpaper;

    public FilterClickListener(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.isLiveWallpaper = true;
    }

    @Override
    public void onClick(final View view) {
        switch (mode) {
            case 0:
                if (isLiveWallpaper) AnalyticsLogger.logEvent("Filter", "Live Wallpaper", "Most Download");
                else AnalyticsLogger.logEvent("Filter", "Home", "Most Download");
                // filterType is stored before applyFilter runs, so the activity already holds the
                // new index during that call.
                activity.filterType = 0;
                MainActivity.applyFilter(activity, 0);
                break;
            case 1:
                if (isLiveWallpaper) AnalyticsLogger.logEvent("Filter", "Live Wallpaper", "New Added");
                else AnalyticsLogger.logEvent("Filter", "Home", "New Added");
                activity.filterType = 1;
                MainActivity.applyFilter(activity, 1);
                break;
            case 2:
                if (isLiveWallpaper) AnalyticsLogger.logEvent("Filter", "Live Wallpaper", "Random");
                else AnalyticsLogger.logEvent("Filter", "Home", "Random");
                activity.filterType = 2;
                MainActivity.applyFilter(activity, 2);
                break;
            default:
                if (isLiveWallpaper) AnalyticsLogger.logEvent("Filter", "Live Wallpaper", "Most Liked");
                else AnalyticsLogger.logEvent("Filter", "Home", "Most Liked");
                activity.filterType = 3;
                MainActivity.applyFilter(activity, 3);
                break;
        }
        // Runs after every branch, so the tabs reflect filterType whichever filter was picked.
        activity.updateFilterTabs();
    }
}
