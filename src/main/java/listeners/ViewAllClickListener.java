package listeners;

import android.view.View;

import app.home.HomeAdapter;
import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.Model.HomeModelClass;
import dark.black.live.wallpapers.R;

/**
 * Click on a home row, chosen by selector: 4 is "view all" of a wallpaper row, which switches to
 * the live tab for a live row and to the trending tab otherwise.
 */
public final class ViewAllClickListener implements View.OnClickListener {
    public final int selector;
    public final HomeAdapter adapter;
    public final HomeModelClass item;

    public ViewAllClickListener(int selector, HomeAdapter adapter, HomeModelClass item) {
        this.selector = selector;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            // The adapter's context must be MainActivity. Static rows open the trending tab and
            // others open the live tab.
            case 4:
                // Logged before the tab switch; a null name is logged as the text null.
                com.bumptech.glide.AnalyticsLogger.logEvent("Home Screen", "View All", "" + item.getName());
                ((MainActivity) adapter.context).scheduleTabSwitch(item.isStaticWall ? R.id.trending : R.id.live);
                break;
            default:
                break;
        }
    }
}
