package engine;

import android.view.View;

/**
 * Bottom sheet behaviour with the window-inset state its insets listener writes: m/n/o pad the
 * bottom/left/right by the system insets, q is the bottom inset, r the top inset, k the gesture inset.
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public boolean m;
    public boolean n;
    public boolean o;
    public int q;
    public int r;
    public int k;

    /** Keeps a fixed peek height above the bottom and gesture insets. */
    public void s() {
        int peek = getPeekHeight();
        // An auto peek height is left alone. A fixed one is raised to q + k, e.g. 40 with q 24 and
        // k 32 becomes 56.
        if (peek != PEEK_HEIGHT_AUTO && peek < q + k) {
            setPeekHeight(q + k);
        }
    }
}
