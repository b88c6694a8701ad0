/*
 * A RecyclerView that wraps every adapter it is given in WrappingAdapter and attaches a
 * PagerSnapHelper, so flings settle on a single item. When scrolling goes idle, the adapter
 * position of the snapped view is compared with currentPosition, and listeners receive the old and
 * new positions. smoothScrollToPosition uses a LinearSmoothScroller whose speed comes from
 * millisecondsPerInch.
 */
package dark.black.live.wallpapers.Utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.home.PositionChangeListener;
import app.update.CoreUtils;
import app.wallpaper.ui.WrappingAdapter;

/**
 * A RecyclerView that shows one item per page (the home carousel): each item fills the view,
 * scrolling snaps to a page, and the listeners hear when the page changes. rvp_millisecondsPerInch
 * sets the smooth-scroll speed.
 */
public class RecyclerViewPager extends RecyclerView {
    public List<PositionChangeListener> pageChangedListeners;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private float millisecondsPerInch;
    private int currentPosition;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, CoreUtils.rvpAttrs);
        // Index 2 is a position in CoreUtils.rvpAttrs; without the attribute the speed is 25 ms
        // per inch.
        millisecondsPerInch = a.getFloat(2, 25.0f);
        a.recycle();
        // Attached in the constructor, so snapping is active before any adapter or layout manager
        // is set.
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Because of the wrapping, getAdapter returns the WrappingAdapter, not the adapter the
        // caller passed.
        super.setAdapter(new WrappingAdapter(this, adapter));
    }

    public void setMillisecondsPerInch(float millisecondsPerInch) {
        this.millisecondsPerInch = millisecondsPerInch;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void smoothScrollToPosition(int position) {
        // Without a layout manager there is nothing to drive the scroll, so the call is silently
        // ignored.
        if (getLayoutManager() == null) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Speed per pixel is milliseconds per inch divided by dpi. Example: 25 / 420 ≈
                // 0.06 ms per pixel. The field is read here, so setMillisecondsPerInch affects
                // scrollers created afterwards.
                return millisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state is checked, so drags and settling in progress never fire the
        // listeners.
        View page = state == SCROLL_STATE_IDLE && getLayoutManager() != null ? snapHelper.findSnapView(getLayoutManager()) : null;
        int position = page == null ? NO_POSITION : getChildAdapterPosition(page);
        // currentPosition starts at 0, so settling on page 0 fires nothing; listeners hear only
        // real changes.
        if (position != NO_POSITION && position != currentPosition) {
            int old = currentPosition;
            currentPosition = position;
            // The listener list is a public field that may be left null, in which case the
            // position still updates.
            if (pageChangedListeners != null) {
                for (PositionChangeListener listener : pageChangedListeners) {
                    listener.onPositionChanged(old, position);
                }
            }
        }
    }
}
