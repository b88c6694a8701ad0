// Stand-in for DiscreteScrollView's layout manager (library not served): a horizontal
// LinearLayoutManager whose smooth scrolls take the view's item transition time.
package com.yarolegovich.discretescrollview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import orientation.LayoutState;

public class DiscreteScrollLayoutManager extends LinearLayoutManager {
    /** The children this manager lays out and scrolls. */
    public final LayoutState B = new LayoutState(this);
    /** Extra space, in px, past each edge in which items still count as visible. */
    public int f;
    int transitionTimeMillis = 150;

    public DiscreteScrollLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                return transitionTimeMillis;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
