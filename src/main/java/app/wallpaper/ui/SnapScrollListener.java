/*
 * Watches a RecyclerView driven by a PagerSnapHelper and, whenever the snapped item changes,
 * stores its adapter position in MenuFragment.selectedPosition and refreshes the adapter of the
 * MenuFragment held by the callback. The constructor fixes snapMode at 1, so positions are read
 * when scrolling settles to idle, while onScrolled only looks while no snap has been recorded yet.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.MenuFragment;
import callbacks.ImageCallback;

/**
 * The scroll state of the RecyclerView will be checked and we will identify when a snapping takes place.
 * We will use the specified callback to notify when a new item gets snapped.
 */

public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final PagerSnapHelper snapHelper;
    /** 0: notify while scrolling, 1: notify once scrolling becomes idle. */
    public final int snapMode;
    public final boolean snapEnabled;
    public final ImageCallback callback;
    /**
     * Last snapped adapter position, or -1 before any snap is recorded or when no snap view was
     * found.
     */
    public int snapPosition;

    public SnapScrollListener(PagerSnapHelper snapHelper, ImageCallback callback) {
        this.snapHelper = snapHelper;
        this.snapMode = 1;
        this.snapEnabled = true;
        this.callback = callback;
        this.snapPosition = -1;
    }

    /**
     * Acts only on a changed position; a first snap (from -1) and a later swipe take the same
     * steps, so for 2 then 3 the selection becomes 3, the adapter redraws and 3 is kept, while a
     * repeated 3 does nothing.
     */
    public final void updateSnapPosition(int newSnapPosition) {
        if (snapPosition != newSnapPosition) {
            if (snapEnabled && snapPosition == -1) { //snapped
                MenuFragment.selectedPosition = newSnapPosition;
                // The callback's fragment must be a MenuFragment, or the cast throws.
                RecyclerView.Adapter adapter = ((MenuFragment) callback.fragment).adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else if (snapPosition != -1) { //swiped
                MenuFragment.selectedPosition = newSnapPosition;
                RecyclerView.Adapter adapter = ((MenuFragment) callback.fragment).adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            snapPosition = newSnapPosition;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (snapMode == 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Stays -1 without a layout manager or snap view, and is then stored like any other
            // position.
            int newSnapPosition = -1;
            if (layoutManager != null) {
                View view = snapHelper.findSnapView(layoutManager);
                if (view != null) {
                    newSnapPosition = layoutManager.getPosition(view);
                }
            }

            updateSnapPosition(newSnapPosition);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (snapMode == 0 || snapPosition == -1) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int position = -1;
            if (layoutManager != null) {
                View snapView = snapHelper.findSnapView(layoutManager);
                if (snapView != null) {
                    position = layoutManager.getPosition(snapView);
                }
            }

            updateSnapPosition(position);
        }
    }
}
