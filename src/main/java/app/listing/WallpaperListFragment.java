package app.listing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

import ads.PrefsHelper;
import app.home.WallpaperListAdapter;
import app.wallpaper.ui.SpacingItemDecoration;
import app.wallpaper.ui.WallpaperType;
import dark.black.live.wallpapers.Api.LiveWallpaperListErrorListener;
import dark.black.live.wallpapers.Api.LiveWallpaperListRequest;
import dark.black.live.wallpapers.Api.LiveWallpaperListResponseListener;
import dark.black.live.wallpapers.Api.PitchBlackErrorListener;
import dark.black.live.wallpapers.Api.PitchBlackRequest;
import dark.black.live.wallpapers.Api.PitchBlackResponseListener;
import dark.black.live.wallpapers.Api.RequestHelper;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.Model.WallpaperList;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;
import network.ActionCallback;
import network.ApiCallback;

/**
 * Endless grid of wallpapers, chosen by the "wallpaperType" argument: trending (AI), live, pitch
 * black, or otherwise the list of the "object" category with the selected filter. Pages are asked
 * for with the ids already shown (pageToken, sent as used_ids).
 */
public class WallpaperListFragment extends Fragment implements ApiCallback {
    public WallpaperType wallpaperType;
    public CategoryModel category;
    /** A popular tag: the list is the search result of the tag. */
    public String tags;
    public View rootView;
    public View fabUp;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    public WallpaperListAdapter adapter;
    public List<Wallpaper> wallpapers = new ArrayList<>();
    public NativeAd nativeAd;
    public int page;
    public int selectedFilter;
    /**
     * Quoted ids of every row loaded, comma separated, e.g. "'5','8'". It is empty before the
     * first page and after reloadData.
     */
    public String pageToken = "";
    public boolean isLoading;
    public boolean isLastPage;
    public boolean isRefreshing;
    public boolean filterChanged;
    /**
     * Once set, no ad row is added again for the life of this fragment.
     */
    public boolean nativeAdFailed;

    /** Starts the list again from its first page. */
    public static void reload(WallpaperListFragment fragment) {
        fragment.reloadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            wallpaperType = (WallpaperType) getArguments().getSerializable("wallpaperType");
            category = (CategoryModel) getArguments().getSerializable("object");
            tags = getArguments().getString("tags");
        }
        // The live list reads its own filter and the other lists read the home filter. Both are
        // read once at creation, so a later change needs reloadData.
        selectedFilter = wallpaperType == WallpaperType.LIVE ? BlackWallpaperApplication.liveFilter : BlackWallpaperApplication.homeFilter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.list);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        fabUp = view.findViewById(R.id.fab_up);
        // Photo type for the image screen: 1 the trending list, 5 the titled pitch-black rows, 3 a
        // category list, 0 otherwise.
        int layoutMode = wallpaperType == WallpaperType.TRENDING ? 1 : wallpaperType == WallpaperType.PITCH_BLACK ? 5 : category != null ? 3 : 0;
        adapter = new WallpaperListAdapter(wallpapers, getActivity(), wallpaperType == WallpaperType.LIVE, "", layoutMode);
        // Pitch-black rows take one per line; every other list has three columns.
        layoutManager = new GridLayoutManager(getActivity(), layoutMode == 5 ? 1 : 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The "-99" loading row and the ad row take the whole width.
                Wallpaper row = wallpapers.get(position);
                return "-99".equals(row.getImgId()) || row.isNative() ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) getResources().getDimension(R.dimen.content_padding_recycle)));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ListScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(new ListRefreshListener(this));
        fabUp.setOnClickListener(v -> recyclerView.smoothScrollToPosition(0));
        // A re-created view keeps the rows it had; only an empty list starts loading.
        if (wallpapers.isEmpty()) {
            loadWallpapers();
        }
        // Posted so it runs after the view is attached. The list's native ad load goes through
        // ListTask 0.
        view.post(new ListTask(this, 0));
    }

    /** Asks for the next page; an empty pageToken asks for the first one. */
    public void loadWallpapers() {
        // Detached: nothing is sent and isLoading stays as it was.
        if (getActivity() == null) {
            return;
        }
        // Set before any request; only finishLoading clears it, on reply or error.
        isLoading = true;
        // No loading row for the first page or for a refresh, since the list is about to be filled
        // or replaced.
        if (!TextUtils.isEmpty(pageToken) && !isRefreshing) {
            // Loading row at the end while the next page comes.
            Wallpaper loading = new Wallpaper();
            loading.setImgId("-99");
            wallpapers.add(loading);
            adapter.notifyItemInserted(wallpapers.size() - 1);
        }
        PrefsHelper prefs = PrefsHelper.getInstance(getActivity());
        if (wallpaperType == WallpaperType.TRENDING) {
            RequestHelper.requestTrendingWallpapers(getActivity(), pageToken, this);
        } else if (wallpaperType == WallpaperType.LIVE) {
            // The filter number also keys the listeners of the live list.
            String key = "" + selectedFilter;
            ActionCallback.getInstance(getActivity()).addRequest(new LiveWallpaperListRequest(new LiveWallpaperListResponseListener(prefs, key, this),
                    new LiveWallpaperListErrorListener(prefs, key, this), "" + selectedFilter, pageToken, getActivity()));
        } else if (wallpaperType == WallpaperType.PITCH_BLACK) {
            ActionCallback.getInstance(getActivity()).addRequest(new PitchBlackRequest(getActivity(),
                    new PitchBlackErrorListener(prefs, this), new PitchBlackResponseListener(prefs, this), pageToken));
        } else if (tags != null) {
            RequestHelper.searchWallpapers(getActivity(), pageToken, tags, false, this);
        } else {
            // Without a category, the category id sent is empty.
            RequestHelper.requestWallpaperList(getActivity(), category == null ? "" : category.getCategoryId(), pageToken, "" + selectedFilter, this);
        }
    }

    /** Reloads from the first page, e.g. after the filter changed. */
    public void reloadData() {
        // The token and flags must be reset before loadWallpapers reads them. That way the request
        // starts from the first page and no loading row is added.
        page = 0;
        isLastPage = false;
        isRefreshing = true;
        pageToken = "";
        loadWallpapers();
    }

    @Override
    public void onSuccess(Object response) {
        // The loading row goes first, so it is neither cleared with the list nor left between
        // pages.
        removeLoadingRow();
        if (isRefreshing) {
            // A refresh replaces the rows only when its reply comes, so the old rows stay on
            // screen until then. On an error they are kept.
            wallpapers.clear();
        }
        List<Wallpaper> next = response == null ? null : ((WallpaperList) response).getWallpaper();
        if (next == null || next.isEmpty()) {
            // An empty page ends paging until reloadData; after a refresh the list stays empty.
            isLastPage = true;
        } else {
            // True after a refresh too, since the list was just cleared, so the new first page
            // also gets an ad row.
            boolean firstPage = wallpapers.isEmpty();
            for (Wallpaper wallpaper : next) {
                wallpapers.add(wallpaper);
                // Each loaded id is appended: after ids 5 and 8 the token reads "'5','8'". It
                // grows with every row.
                pageToken = (TextUtils.isEmpty(pageToken) ? "" : pageToken + ",") + "'" + wallpaper.getImgId() + "'";
            }
            if (firstPage) {
                addNativeAdRow();
            }
        }
        finishLoading();
    }

    @Override
    public void onError(String message) {
        removeLoadingRow();
        // The token is kept, so the next load asks for the same page again.
        finishLoading();
    }

    /**
     * When ads are allowed and the list loads its native ad (ListTask 0), one ad row after the
     * first two lines shows that ad, as the home feed does; it goes when the ad gets no fill.
     */
    private void addNativeAdRow() {
        try {
            if (nativeAdFailed || !com.google.android.material.datepicker.AppUtils.canShowAds(getActivity())
                    || !ControllerSingleton.getInstance().getDataList().getLogic().IsNativeNewLogic()) {
                return;
            }
        } catch (Exception e) {
            // A failure while reading the ad settings counts as ads not allowed.
            return;
        }
        Wallpaper adRow = new Wallpaper();
        adRow.setNative(true);
        // 2 * span count puts the ad after the first two lines: index 6 in the three-column grid
        // and 2 with one column. A shorter first page puts it at the end.
        wallpapers.add(Math.min(2 * layoutManager.getSpanCount(), wallpapers.size()), adRow);
    }

    private void removeLoadingRow() {
        int last = wallpapers.size() - 1;
        // Only the last row is checked, since loadWallpapers appends the loading row at the end.
        if (last >= 0 && "-99".equals(wallpapers.get(last).getImgId())) {
            wallpapers.remove(last);
        }
    }

    private void finishLoading() {
        isLoading = false;
        isRefreshing = false;
        // Cleared on every reply and error alike.
        filterChanged = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            // Full refresh, because rows may have been cleared, removed and inserted in one pass.
            adapter.notifyDataSetChanged();
        }
    }

    /** Loads the native ad of the list from AdMob; handleAdmobNativeFailure takes over on failure. */
    public void loadNativeAd() {
        String id = ControllerSingleton.getInstance().getDataList().getLogic().getAdmobNativeId();
        // An empty unit id or a detached fragment goes straight to the Ad Manager fallback.
        if (TextUtils.isEmpty(id) || getActivity() == null) {
            handleAdmobNativeFailure();
            return;
        }
        new AdLoader.Builder(getActivity(), id).forNativeAd(new AdMobLoadedListener(this))
                .withAdListener(new NativeAdListener(this, 0)).build().loadAd(new AdRequest.Builder().build());
    }

    /** Falls back to the Ad Manager native ad; with no unit id the ad is given up. */
    public void handleAdmobNativeFailure() {
        String id = ControllerSingleton.getInstance().getDataList().getLogic().getAm_native_id();
        if (TextUtils.isEmpty(id) || getActivity() == null) {
            dropNativeRows();
            return;
        }
        new AdLoader.Builder(getActivity(), id).forNativeAd(new AdManagerLoadedListener(this))
                .withAdListener(new NativeAdListener(this, 1)).build().loadAd(new AdManagerAdRequest.Builder().build());
    }

    /** No network is left to fill the native ad: marks it failed and drops its rows from the list. */
    public void dropNativeRows() {
        // Set first, so addNativeAdRow adds no ad row after this.
        nativeAdFailed = true;
        // Walks backwards so removals don't shift rows still to be checked.
        for (int i = wallpapers.size() - 1; i >= 0; i--) {
            if (wallpapers.get(i).isNative()) {
                wallpapers.remove(i);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }
        // Cleared so replies arriving after destroy skip the adapter notify in finishLoading.
        adapter = null;
        rootView = null;
    }
}
