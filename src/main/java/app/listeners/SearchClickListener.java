/*
 * Click handler for SearchActivity whose action picks the button: 0 closes the screen, and any
 * other value clears the query.
 */
package app.listeners;

import android.view.View;

import dark.black.live.wallpapers.Activity.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final int action;
    public final SearchActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                break;
            default:
                this.activity.searchInput.setText("");
                // searchQuery is cleared too, since SearchEditorActionListener saves history from
                // it rather than from the text box.
                this.activity.searchQuery = "";
                break;
        }
    }

    public SearchClickListener(SearchActivity searchActivity, int i) {
        this.action = i;
        this.activity = searchActivity;
    }
}
