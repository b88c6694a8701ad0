/*
 * Loads the next page of search results as the grid reaches its end. On every scroll it checks
 * whether the last item is on screen; unless a load is running or the last page was reached, it
 * advances currentPage and then calls loadSearchResults.
 */
package app.listeners;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.Activity.SearchActivity;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final SearchActivity activity;
    public final GridLayoutManager layoutManager;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        i2 = this.layoutManager.getChildCount();
        i = this.layoutManager.getItemCount();
        int findFirstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
        // Example: 30 items with 9 visible from position 21 give 21 + 9 = 30, which is at least
        // 30, so the end is reached; a first position of -1, returned when nothing is laid out, is
        // ignored.
        if (i2 + findFirstVisibleItemPosition >= i && findFirstVisibleItemPosition >= 0) {
            SearchActivity searchActivity = this.activity;
            Log.e("SearchActivity1", "onLoadMoreRequested: Load " + searchActivity.isLoading + "  isLastPage:----->" + searchActivity.isLastPage);
            if (!searchActivity.isLoading && !searchActivity.isLastPage) {
                searchActivity.currentPage++;
                searchActivity.loadSearchResults();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    public SearchScrollListener(SearchActivity searchActivity, GridLayoutManager gridLayoutManager) {
        this.activity = searchActivity;
        this.layoutManager = gridLayoutManager;
    }
}
