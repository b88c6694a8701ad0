/*
 * Search screen whose paging runs on state fields. loadSearchResults sets isLoading and sends the
 * query together with pagingToken; onSuccess or onError then clears the flag, and onSuccess
 * appends the page and rebuilds the token from every id now shown. A placeholder row with id -99
 * marks a pending later page and is removed before each reply is applied. Scroll, editor-action
 * and click listeners in other classes call the public methods, while the text watcher only tracks
 * searchQuery and clears the results when the field empties.
 */
package dark.black.live.wallpapers.Activity;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ads.DbHelper;
import app.home.WallpaperListAdapter;
import app.home.KeywordAdapter;
import app.home.KeywordListener;
import app.listeners.SearchClickListener;
import app.listeners.SearchEditorActionListener;
import app.listeners.SearchScrollListener;
import app.listeners.WallpaperSpanSizeLookup;
import dark.black.live.wallpapers.Api.RequestHelper;
import dark.black.live.wallpapers.Model.KeywordModal;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.Model.WallpaperList;
import dark.black.live.wallpapers.R;
import network.ApiCallback;

/**
 * Search screen: the keyword history (table myhistory) above a 3-column grid of results, paged by
 * the ids already shown.
 */
public class SearchActivity extends AppCompatActivity implements KeywordListener, ApiCallback, TextWatcher {
    public EditText searchInput;
    public RecyclerView recyclerView;
    public RecyclerView keywordView;
    public DbHelper historyDbHelper;
    /**
     * Holds KeywordModal rows read from the history table in onCreate.
     */
    public ArrayList keywordList = new ArrayList<>();
    public KeywordAdapter keywordAdapter;
    public List<Wallpaper> wallpaperList = new ArrayList<>();
    public WallpaperListAdapter adapter;
    public String searchQuery = "";
    /** used_ids of the next page: the ids shown so far, empty for the first page. */
    public String pagingToken = "";
    public boolean isLastPage;
    public boolean isLoading;
    /**
     * Starts true so the first search replaces the grid. onSuccess sets it false, and from then on
     * loads append.
     */
    public boolean isFirstLoad = true;
    public int currentPage = 1;
    /**
     * Size of the list after the last successful reply, including earlier pages.
     */
    public int resultOffset;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        searchInput = findViewById(R.id.searchInput);
        recyclerView = findViewById(R.id.resultsView);
        keywordView = findViewById(R.id.keywordView);

        historyDbHelper = new DbHelper(this);
        // Rows come ordered by id, ascending. Columns 0 and 1 are read as id and keyword, so the
        // table's column order matters.
        Cursor cursor = historyDbHelper.getReadableDatabase().query("myhistory", null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            keywordList.add(new KeywordModal(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        // The adapter gets its own copy of the list, so later adds to keywordList don't reach it.
        keywordAdapter = new KeywordAdapter(this, new ArrayList<>(keywordList), this);
        keywordView.setLayoutManager(new LinearLayoutManager(this));
        keywordView.setAdapter(keywordAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new WallpaperSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WallpaperListAdapter(wallpaperList, this, false, "", 99);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new SearchScrollListener(this, layoutManager));

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.addTextChangedListener(this);
        findViewById(R.id.back).setOnClickListener(new SearchClickListener(this, 0));
        findViewById(R.id.clear).setOnClickListener(new SearchClickListener(this, 1));
    }

    /** Requests the next page of results for searchQuery; the first page replaces the grid. */
    public void loadSearchResults() {
        isLoading = true;
        keywordView.setVisibility(View.GONE);
        // The first page clears old results. Later pages append a -99 placeholder row, which
        // removeLoadingRow takes off again when the reply comes.
        if (isFirstLoad) {
            wallpaperList.clear();
        } else {
            Wallpaper loading = new Wallpaper();
            loading.setImgId("-99");
            wallpaperList.add(loading);
        }
        adapter.notifyDataSetChanged();
        RequestHelper.searchWallpapers(this, pagingToken, searchQuery, isFirstLoad, this);
    }

    @Override
    public void onSuccess(Object response) {
        // The placeholder must go before the page is added. Otherwise it would stay inside the
        // list and its id would enter the token.
        removeLoadingRow();
        List<Wallpaper> page = ((WallpaperList) response).getWallpaper();
        if (page == null || page.isEmpty()) {
            // An empty or missing page marks the end of results, and nothing is appended.
            isLastPage = true;
        } else {
            wallpaperList.addAll(page);
        }
        isLoading = false;
        isFirstLoad = false;
        resultOffset = wallpaperList.size();
        // Rebuilt from the whole list each time, so the token grows with every page.
        pagingToken = ViewpagerWallpaperActivity.joinImageIds(wallpaperList);
        adapter.notifyDataSetChanged();
        // The no-data view shows only when nothing at all was found, not when a later page comes
        // back empty.
        findViewById(R.id.rlnodata).setVisibility(wallpaperList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String message) {
        // An error leaves isFirstLoad and isLastPage as they were, so the same page can be asked
        // for again.
        removeLoadingRow();
        isLoading = false;
        adapter.notifyDataSetChanged();
    }

    private void removeLoadingRow() {
        // Checks only the last row, where loadSearchResults puts the placeholder. The isEmpty
        // guard avoids reading index -1.
        if (!wallpaperList.isEmpty() && "-99".equals(wallpaperList.get(wallpaperList.size() - 1).getImgId())) {
            wallpaperList.remove(wallpaperList.size() - 1);
        }
    }

    /** The search key was pressed on an empty field. */
    public void handleEmptyQuery() {
        Toast.makeText(this, R.string.lbl_enter_keyword, Toast.LENGTH_SHORT).show();
    }

    /** The field is empty: the results go and the history shows again. */
    public void onSearchFieldEmpty() {
        wallpaperList.clear();
        adapter.notifyDataSetChanged();
        findViewById(R.id.rlnodata).setVisibility(View.GONE);
        keywordView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        searchQuery = s.toString();
        // Only an emptied field acts here; typing alone sends no request.
        if (searchQuery.isEmpty()) {
            onSearchFieldEmpty();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The history helper stays open for the activity's whole life and is closed here.
        historyDbHelper.close();
    }
}
