/*
 * Positions children left to right, or right to left when rtl is set, and starts a new row when
 * the next child would pass the available width. onMeasure measures every child and runs place
 * without laying out to get the content size. onLayout reruns the same walk with the final width
 * and positions the children, so both passes share one set of wrapping rules. Spacing and the
 * flags are read once, from styled attributes in the constructor.
 */
package dark.black.live.wallpapers.Utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.update.CoreUtils;

/**
 * Lays its children out in a row and wraps them onto the next row when the width runs out (the
 * popular tags on the home screen). Reads flChildSpacing, flFlow, flRowSpacing and flRtl.
 */
public class FlowLayout extends ViewGroup {
    private final int childSpacing;
    private final int rowSpacing;
    private final boolean flow;
    private final boolean rtl;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indices are positions in the CoreUtils.flowLayoutAttrs array, so reordering that
        // array changes which attribute each read picks up. The defaults are no spacing, flow on
        // and left to right.
        TypedArray a = context.obtainStyledAttributes(attrs, CoreUtils.flowLayoutAttrs);
        childSpacing = a.getDimensionPixelSize(1, 0);
        flow = a.getBoolean(3, true);
        rowSpacing = a.getDimensionPixelSize(6, 0);
        rtl = a.getBoolean(8, false);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        // An unspecified width passes Integer.MAX_VALUE, so no child ever wraps and all of them
        // are measured on one row.
        int[] size = place(bounded ? width - getPaddingLeft() - getPaddingRight() : Integer.MAX_VALUE, false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the final width minus padding, so rows can break differently from
        // measurement if the parent gives a different width than was measured.
        place(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Walks the children row by row; lays them out when asked. Returns the used width and height. */
    private int[] place(int maxWidth, boolean layout) {
        int x = 0, y = 0, rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The x > 0 test keeps the first child of a row from wrapping even when it is wider
            // than maxWidth; it sits alone and overflows. With flow off, every child stays on one
            // row. Example: maxWidth 300, spacing 10, x 200, w 100 gives 310 > 300, so the child
            // moves down by the row height plus rowSpacing.
            if (flow && x > 0 && x + childSpacing + w > maxWidth) {
                y += rowHeight + rowSpacing;
                x = 0;
                rowHeight = 0;
            }
            // Spacing goes only between children, never before the first child of a row.
            int left = x > 0 ? x + childSpacing : 0;
            if (layout) {
                // RTL mirrors the offset from the right edge. Example: width 400, right padding 0,
                // left 110, w 50 gives start 240.
                int start = rtl ? getWidth() - getPaddingRight() - left - w : getPaddingLeft() + left;
                child.layout(start, getPaddingTop() + y, start + w, getPaddingTop() + y + h);
            }
            x = left + w;
            rowHeight = Math.max(rowHeight, h);
            usedWidth = Math.max(usedWidth, x);
        }
        // Height is y plus the last row's height, with no rowSpacing after the last row. No
        // visible children gives {0, 0}.
        return new int[]{usedWidth, y + rowHeight};
    }
}
