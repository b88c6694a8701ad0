package orientation;

import androidx.recyclerview.widget.RecyclerView;

/** The layout manager whose children a scroll moves. */
public final class LayoutState {
    public final RecyclerView.LayoutManager layoutManager;

    public LayoutState(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Counts the views currently attached, not the items in the adapter.
     */
    public int getChildCount() {
        return layoutManager.getChildCount();
    }
}
