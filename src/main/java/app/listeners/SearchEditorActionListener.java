/*
 * Runs a search when the keyboard's search key is pressed. It hides the keyboard and hands an
 * empty box to handleEmptyQuery; otherwise it stores the query in search history and restarts
 * paged loading from the first page. The history row goes into the myhistory table and is mirrored
 * into keywordList and into a fresh copy for keywordAdapter. The paging fields reset here are the
 * ones SearchScrollListener reads to decide when to ask for the next page.
 */
package app.listeners;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.home.KeywordAdapter;
import dark.black.live.wallpapers.Activity.SearchActivity;
import dark.black.live.wallpapers.Model.KeywordModal;
import dark.black.live.wallpapers.R;

import java.util.ArrayList;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Any other IME action returns false, so the framework's default handling still runs.
        if (i != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        com.bumptech.glide.AnalyticsLogger.logEvent("Search", "Search Perform", "Click");
        SearchActivity searchActivity = this.activity;
        Activity context = searchActivity;
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = context.getCurrentFocus();
        // With no focused view, a new View is created so the call has an object to take a window
        // token from.
        if (currentFocus == null) {
            currentFocus = new View(context);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        // Emptiness is judged from the box text, while history uses searchQuery; if searchQuery is
        // empty, the search still runs but no history row is written.
        if (textView.getText().length() == 0) {
            this.activity.handleEmptyQuery();
        } else {
            String str = this.activity.searchQuery;
            if (str != null && !str.isEmpty()) {
                searchActivity = this.activity;
                SQLiteOpenHelper sQLiteOpenHelper = searchActivity.historyDbHelper;
                String str2 = searchActivity.searchQuery;
                SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("keywords", str2);
                // SQLiteDatabase.insert returns the new row id, or -1 on error, and that value
                // becomes the keyword's id.
                i = (int) writableDatabase.insert("myhistory", null, contentValues);
                writableDatabase.close();
                KeywordModal keywordModal = new KeywordModal(i, this.activity.searchQuery);
                this.activity.keywordList.add(keywordModal);
                searchActivity = this.activity;
                KeywordAdapter keywordAdapter = searchActivity.keywordAdapter;
                ArrayList arrayList = searchActivity.keywordList;
                // The adapter gets its own copy, so later changes to keywordList show only after
                // the next copy.
                keywordAdapter.keywords = new ArrayList<>(arrayList);
                keywordAdapter.notifyDataSetChanged();
            }
            searchActivity = this.activity;
            searchActivity.recyclerView.scrollToPosition(0);
            searchActivity.pagingToken = "";
            searchActivity.isLastPage = false;
            searchActivity.currentPage = 1;
            searchActivity.isFirstLoad = true;
            // isLoading is set before loadSearchResults, so SearchScrollListener cannot request
            // another page while this first one loads.
            searchActivity.isLoading = true;
            searchActivity.resultOffset = 0;
            this.activity.findViewById(R.id.rlnodata).setVisibility(View.GONE);
            this.activity.loadSearchResults();
        }
        // Runs on both branches, hiding the no-data view even after handleEmptyQuery.
        this.activity.findViewById(R.id.rlnodata).setVisibility(View.GONE);
        if (this.activity.searchInput.getText().toString().isEmpty()) {
            this.activity.onSearchFieldEmpty();
        }
        return true;
    }

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
