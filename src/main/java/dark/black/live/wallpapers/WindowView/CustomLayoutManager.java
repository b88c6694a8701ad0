/*
 * Grid layout manager whose smooth scrolling uses a PositionSmoothScroller built with the activity
 * context captured at construction.
 */
package dark.black.live.wallpapers.WindowView;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scrolling.PositionSmoothScroller;

public class CustomLayoutManager extends GridLayoutManager {

    public Context context;
    public CustomLayoutManager(FragmentActivity context, int spanCount) {
        super(context, spanCount);
        this.context = context;
    }

    /**
     * The recycler view and state arguments are ignored; each call creates a new scroller aimed at
     * position and hands it to startSmoothScroll.
     */
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        PositionSmoothScroller scroller =
                new PositionSmoothScroller(this, context);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
