/*
 * Builds the home screen list: refreshWallpapers queues a HomeScreenRequest whose listeners are
 * given this fragment, and onSuccess turns each section of the returned HomeNewModel into one
 * HomeModelClass row, chosen by the class of the section's first item. It then makes sure a
 * carousel row sits at index 0, splices in a popular-tags row and, when ads may be shown, two ad
 * rows at fixed positions, and hands the rows to a new HomeAdapter. The adapter is kept in a field
 * so a recreated view reuses it instead of asking the server again. The pull-to-refresh listener
 * and the scroll listener both receive the fragment itself.
 */
package app.listing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.PrefsHelper;
import app.home.HomeAdapter;
import dark.black.live.wallpapers.Api.HomeScreenErrorListener;
import dark.black.live.wallpapers.Api.HomeScreenListener;
import dark.black.live.wallpapers.Api.HomeScreenRequest;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.Banner;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.Model.HomeModelClass;
import dark.black.live.wallpapers.Model.HomeNewModel;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;
import network.ActionCallback;
import network.ApiCallback;

/**
 * The home tab: the sections of the home screen response as rows of {@link HomeAdapter} (the
 * category carousel first, then wallpaper rows, banners, other categories, popular tags and ads).
 */
public class HomeFragment extends Fragment implements ApiCallback {
    public View rootView;
    public View fabUp;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    public HomeAdapter adapter;
    /**
     * Read once, when the fragment object is created; each wallpaper row gets it as a string, so a
     * filter of 2 becomes "2".
     */
    public int selectedFilter = BlackWallpaperApplication.homeFilter;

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
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new FabScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(new ReloadOnRefresh(this));
        fabUp.setOnClickListener(v -> recyclerView.smoothScrollToPosition(0));
        // A null adapter means no response has arrived yet for this fragment instance; after the
        // view is recreated, the kept adapter is reattached without a new request.
        if (adapter == null) {
            refreshWallpapers();
        } else {
            recyclerView.setAdapter(adapter);
        }
    }

    /** Asks the server for the home screen again. */
    public void refreshWallpapers() {
        if (getActivity() == null) {
            return;
        }
        PrefsHelper prefs = PrefsHelper.getInstance(getActivity());
        ActionCallback.getInstance(getActivity()).addRequest(new HomeScreenRequest(new HomeScreenListener(prefs, this),
                new HomeScreenErrorListener(prefs, this), getActivity()));
    }

    /** Reloads the feed after the filter changed. */
    public void reloadData() {
        refreshWallpapers();
    }

    @Override
    public void onSuccess(Object response) {
        // Stops the refresh spinner before the early returns below, so it does not stay on when
        // the activity is gone or the map is null.
        swipeRefreshLayout.setRefreshing(false);
        HomeNewModel home = (HomeNewModel) response;
        if (getActivity() == null || home.getListHashMap() == null) {
            return;
        }
        List<HomeModelClass> rows = new ArrayList<>();
        for (Map.Entry<String, List<Object>> section : home.getListHashMap().entrySet()) {
            // Each section list must hold at least one item, since an empty one would throw here;
            // rows follow the iteration order of the returned map.
            Object first = section.getValue().get(0);
            HomeModelClass row;
            if (first instanceof CategoryModel) {
                // The first category section feeds the carousel; later ones are category strips.
                row = new HomeModelClass(rows.isEmpty() ? HomeModelClass.TYPE_DATA_COROUSAL : HomeModelClass.OTHER_CATEGORY_DATA, section.getKey(), null, "", true);
                row.setCategoryList((List) section.getValue());
            } else if (first instanceof Banner) {
                row = new HomeModelClass(HomeModelClass.TYPE_BANNER, section.getKey(), null, "", true);
                row.setBannerList((List) section.getValue());
            } else {
                boolean live = !TextUtils.isEmpty(((Wallpaper) first).getVidPath());
                row = new HomeModelClass(HomeModelClass.TYPE_DATA, section.getKey(), (List) section.getValue(), "" + selectedFilter, !live);
            }
            rows.add(row);
        }
        // Example: sections Banner, Category, Wallpaper give BANNER, OTHER_CATEGORY_DATA,
        // TYPE_DATA, because the category section was not first, so an empty carousel row is put
        // in front of them.
        if (rows.isEmpty() || rows.get(0).type_data != HomeModelClass.TYPE_DATA_COROUSAL) {
            rows.add(0, new HomeModelClass(HomeModelClass.TYPE_DATA_COROUSAL, "", null, "", true));
        }
        // Any exception while reading the keyword just leaves out the tags row.
        try {
            if (!TextUtils.isEmpty(ControllerSingleton.getInstance().getDataList().getLogic().getKeyword())) {
                rows.add(Math.min(3, rows.size()), new HomeModelClass(HomeModelClass.TYPE_TAG, getString(R.string.lbl_popular_tags), null, "", true));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (com.google.android.material.datepicker.AppUtils.canShowAds(getActivity())) {
            // The native ad index is computed after the first ad row is in, so it counts that row:
            // rows C, A, B, D, E, F become C, A, AD, B, D, NATIVE, E, F.
            rows.add(Math.min(2, rows.size()), new HomeModelClass(HomeModelClass.TYPE_DATA_AD, "", null, "", true));
            rows.add(Math.min(5, rows.size()), new HomeModelClass(HomeModelClass.TYPE_NATIVE_AD, "", null, "", true));
        }
        adapter = new HomeAdapter(rows, getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onError(String message) {
        // A failed request keeps whatever adapter is already shown.
        swipeRefreshLayout.setRefreshing(false);
    }
}
