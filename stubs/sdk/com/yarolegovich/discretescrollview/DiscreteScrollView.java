// Stand-in for DiscreteScrollView (library not served): a RecyclerView that snaps one item at a time
// to the centre, transforms the items by their distance from it and reports the current item to its
// OnItemChangedListeners.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    /** Default orientation: horizontal. */
    public static final int h = 0;

    private final DiscreteScrollLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private DiscreteScrollItemTransformer transformer;
    private int currentItem = NO_POSITION;
    private boolean centrePending;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        // The attrs reach only RecyclerView, while the library also reads its orientation
        // attribute from them.
        super(context, attrs);
        layoutManager = new DiscreteScrollLayoutManager(context);
        // setLayoutManager is not overridden, so this manager can be replaced, while the library's
        // DiscreteScrollView throws on that.
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    View snapped = snapHelper.findSnapView(layoutManager);
                    int position = snapped == null ? NO_POSITION : getChildAdapterPosition(snapped);
                    if (position != NO_POSITION && position != currentItem) {
                        currentItem = position;
                        b();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransform();
            }
        });
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add(listener);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        applyItemTransform();
    }

    public void setItemTransitionTimeMillis(int millis) {
        layoutManager.transitionTimeMillis = millis;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        currentItem = position;
        centrePending = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (centrePending && getChildCount() > 0) {
            centrePending = false;
            View current = layoutManager.findViewByPosition(currentItem);
            if (current != null) {
                int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, current);
                scrollBy(distance[0], distance[1]);
            }
            post(this::b);
        }
        applyItemTransform();
    }

    /** Tells the listeners which item is current. */
    @SuppressWarnings("unchecked")
    public void b() {
        ViewHolder holder = currentItem == NO_POSITION ? null : findViewHolderForAdapterPosition(currentItem);
        for (OnItemChangedListener listener : new ArrayList<>(listeners)) {
            listener.onCurrentItemChanged(holder, currentItem);
        }
    }

    private void applyItemTransform() {
        if (transformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float width = Math.max(1, child.getWidth());
            float position = ((child.getLeft() + child.getRight()) / 2f - centre) / width;
            transformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}
