/*
 * View holder for a saved search keyword, and also the click handler for the row and its delete
 * icon. A row tap copies the keyword into SearchActivity, resets its paging state and reloads
 * results. A delete-icon tap opens a confirmation dialog whose Remove button deletes the entry
 * through DialogClickListener and whose Cancel button cancels through DialogButtonListener.
 */
package app.home;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.Activity.SearchActivity;
import dark.black.live.wallpapers.Model.KeywordModal;
import dark.black.live.wallpapers.R;

public final class KeywordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView keywordText;
    public final KeywordAdapter adapter;
    public ImageView deleteIcon;

    public KeywordViewHolder(KeywordAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        keywordText = itemView.findViewById(R.id.keywords);
        deleteIcon = itemView.findViewById(R.id.delete_icon);
        ((RelativeLayout) itemView.findViewById(R.id.search_keyword_lyt)).setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        // A holder that has just been created is not bound yet, so this stores NO_POSITION (-1) in
        // the adapter.
        adapter.selectedPosition = getAdapterPosition();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The position is read on every click because rows are recycled; a row being removed or
        // laid out has none (-1), and its tap is ignored.
        adapter.selectedPosition = getAdapterPosition();
        if (adapter.selectedPosition == RecyclerView.NO_POSITION) return;
        // Any view other than the delete icon and the row layout falls through and returns without
        // acting.
        if (id != R.id.delete_icon) {
            if (id == R.id.search_keyword_lyt) {
                KeywordAdapter adapter = this.adapter;
                KeywordListener listener = adapter.listener;
                String keyword = ((KeywordModal) adapter.keywords.get(adapter.selectedPosition)).getKeyword();
                int position = this.adapter.selectedPosition;
                // The adapter's listener must be the SearchActivity itself, or this cast throws.
                SearchActivity activity = (SearchActivity) listener;
                activity.hideKeyboard();
                activity.searchQuery = keyword;
                activity.searchInput.setText(keyword);
                Log.e("SearchActivity1", "onItemClick: " + activity.searchQuery);
                Log.e("SearchActivity1", "onItemClick: " + keyword);
                // Scrolling to the top first keeps the new results from opening at the old scroll
                // offset.
                activity.recyclerView.scrollToPosition(0);
                // Resets the paging state before the load so the results start over from the first
                // page.
                activity.pagingToken = "";
                activity.isLoading = false;
                activity.currentPage = 1;
                activity.isLastPage = false;
                activity.isFirstLoad = true;
                activity.resultOffset = 0;
                // Called last, so the load sees the new query and the reset paging fields.
                activity.loadSearchResults();
                Log.e("AdapterSearch", "onClick: ");
            }
            return;
        }

        KeywordAdapter adapter2 = adapter;
        // The position is captured when the dialog opens, and the Remove button later acts on that
        // same index.
        int adapterPosition = adapter2.selectedPosition;
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter2.context, R.style.AlertDialogCustom);
        builder.setTitle(((KeywordModal) adapter2.keywords.get(adapterPosition)).getKeyword());
        builder.setMessage(R.string.remove_search);
        builder.setPositiveButton(R.string.remove, new DialogClickListener(adapter2, adapterPosition, 0));
        // Action 0 makes Cancel call dialog cancel rather than dismiss.
        builder.setNegativeButton(R.string.cancel_btn, new DialogButtonListener(adapter2, 0));
        builder.create().show();
    }
}
