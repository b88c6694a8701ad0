/*
 * Smooth scroller for a LinearLayoutManager list that lines the target item up with the top edge
 * and scrolls at a speed set by screen density.
 */
package scrolling;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

/** Smooth scroller that brings the target item to the top of the list. */
public class PositionSmoothScroller extends LinearSmoothScroller {
    private final LinearLayoutManager layoutManager;

    public PositionSmoothScroller(LinearLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // The layout manager knows its own orientation and direction, so it supplies the vector
        // toward the target.
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Time in milliseconds per pixel: at 420 dpi a pixel takes about 0.12 ms, so denser
        // screens cover more pixels per second and the same physical distance takes about the same
        // time.
        return 50f / displayMetrics.densityDpi;
    }
}
