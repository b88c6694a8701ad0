/*
 * Passes every adapter call through to a wrapped RecyclerView adapter for a RecyclerViewPager,
 * with positions, view types and ids mapped one to one, and after each bind stretches the item
 * view to fill the pager along its scroll direction. Observers and the stable-id setting are
 * applied to both this adapter and the wrapped one, so change notices the wrapped adapter sends
 * reach the RecyclerView directly.
 */
package app.wallpaper.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.Utility.RecyclerViewPager;

public final class WrappingAdapter extends RecyclerView.Adapter {
    /**
     * Used without null checks by every delegating method, so it must be non-null once the adapter
     * is in use; only the constructor tolerates null.
     */
    public RecyclerView.Adapter wrapped;
    public final RecyclerViewPager pager;

    public WrappingAdapter(RecyclerViewPager pager, RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
        this.pager = pager;
        if (wrapped != null) {
            // Copies the wrapped adapter's stable-id choice onto this adapter; the override below
            // also writes it back to the wrapped one.
            setHasStableIds(wrapped.hasStableIds());
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        wrapped.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The wrapped adapter binds first, so the size set here overrides whatever it chose.
        wrapped.onBindViewHolder(viewHolder, position);
        View view = viewHolder.itemView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // A view with no layout params is given match-parent in both directions.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            lp = view.getLayoutParams();
            // A horizontal pager fills the width and keeps the item's height; otherwise the height
            // is filled and the width kept. Needs the pager's layout manager to be set.
            if (pager.getLayoutManager().canScrollHorizontally()) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

        view.setLayoutParams(lp);
    }

    @Override
    public final int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        wrapped.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return wrapped.onFailedToRecycleView(holder);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        wrapped.onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        wrapped.onViewDetachedFromWindow(holder);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        wrapped.onViewRecycled(holder);
    }

    @Override
    public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // Registering on the wrapped adapter too lets its own notify calls reach the RecyclerView
        // unchanged.
        wrapped.registerAdapterDataObserver(observer);
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
        wrapped.setHasStableIds(hasStableIds);
    }

    @Override
    public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        wrapped.unregisterAdapterDataObserver(observer);
    }

    @Override
    public final int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public final long getItemId(int position) {
        return wrapped.getItemId(position);
    }
}
