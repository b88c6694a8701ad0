/*
 * Gives each search result its width in grid columns, taken from the image id of the item at that
 * position in activity.wallpaperList.
 */
package app.listeners;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import dark.black.live.wallpapers.Activity.SearchActivity;

public final class WallpaperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SearchActivity activity;

    public WallpaperSpanSizeLookup(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    // Special items (ids "-99", "-13", "-5") take the full row
    @Override
    public final int getSpanSize(int i) {
        // Any exception, such as an index past the list's end, is printed and gives 1, so layout
        // goes on with a normal cell.
        try {
            if (this.activity.wallpaperList != null && this.activity.wallpaperList.size() > 0 && !TextUtils.isEmpty(this.activity.wallpaperList.get(i).getImgId()) && this.activity.wallpaperList.get(i).getImgId().equalsIgnoreCase("-99")) {
                return 3;
            }
            if (this.activity.wallpaperList != null && this.activity.wallpaperList.size() > 0 && !TextUtils.isEmpty(this.activity.wallpaperList.get(i).getImgId()) && this.activity.wallpaperList.get(i).getImgId().equalsIgnoreCase("-13")) {
                return 3;
            }
            // This last test is negated: a null or empty list, a blank id or any id other than -5
            // gives 1.
            if (this.activity.wallpaperList == null || this.activity.wallpaperList.size() <= 0 || TextUtils.isEmpty(this.activity.wallpaperList.get(i).getImgId()) || !this.activity.wallpaperList.get(i).getImgId().equalsIgnoreCase("-5")) {
                return 1;
            }
            return 3;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }
}
