/*
 * Holds the carousel pager row and sizes its parent layout from the screen width once, at
 * construction.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Utility.RecyclerViewPager;

public final class PagerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewPager pager;

    public PagerViewHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.pager = (RecyclerViewPager) view.findViewById(R.id.vpRecyclerView);
        // The adapter's context is cast to Activity, so building this holder with any other kind
        // of context throws ClassCastException.
        Display defaultDisplay = ((WindowManager) ((Activity) homeAdapter.context).getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The height is the display width divided by 2.7, then truncated; e.g. a 1080 px wide
        // display gives 400 px. The width comes from the default display, not from the list.
        int i = (int) (((float) displayMetrics.widthPixels) / 2.7f);
        ((LinearLayout) view.findViewById(R.id.llCarousalParent)).getLayoutParams().height = i;
    }
}
