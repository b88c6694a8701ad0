/*
 * Contract for one scroll orientation of a discrete scroll layout: callers pass centers, scroll
 * amounts, sizes and velocities, and the implementation answers along the axis that orientation
 * moves.
 */
package orientation;

import android.graphics.Point;

import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

/** Scroll geometry of one orientation: which coordinate moves and how views are placed. */
public interface ViewTracker {
    void offsetChildren(int amount, LayoutState layoutState);

    boolean canScrollFurther(DiscreteScrollLayoutManager layoutManager);

    /**
     * The result is written into out, so the caller supplies the Point to fill.
     */
    void computeOffset(Point center, int amount, Point out);

    /**
     * The direction's sign, applied through ScrollCalculator, tells whether the amount moves
     * toward the start or the end.
     */
    void applyOffset(ScrollCalculator direction, int amount, Point center);

    boolean isVisible(Point center, int halfSize, int width, int height, int extraSpace);

    float calculateProgress(Point center, float x, float y);

    int normalize(int pendingScroll);

    int getOffset(int pendingScroll);

    int adjust(int width, int height);

    int adjustIndex(int width, int height);

    int resolve(int velocityX, int velocityY);
}
