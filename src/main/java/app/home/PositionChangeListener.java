/*
 * Reacts to a page change in the home adapter's pager. It slows the pager's smooth scroll when it
 * returns to the first page and then reschedules auto-scroll after every change.
 */
package app.home;

import android.util.Log;

public final class PositionChangeListener {
    public final HomeAdapter adapter;
    public final PagerViewHolder holder;

    public PositionChangeListener(HomeAdapter adapter, PagerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final void onPositionChanged(int i, int i2) {
        Log.d("test", "oldPosition:" + i + " newPosition:" + i2);
        // 100 ms per inch is applied only when the pager reaches page 0, and it stays set for
        // later scrolls.
        if (i2 == 0) {
            holder.pager.setMillisecondsPerInch(100.0f);
        }
        adapter.scheduleAutoScroll();
    }
}
