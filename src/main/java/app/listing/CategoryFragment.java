package app.listing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.home.WallpaperCategoryAdapter;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

/**
 * The category tab: the categories of the login answer as tiles, with the stock categories strip
 * (row id "-4") after the first four and, when ads are allowed, a banner row after the first two.
 */
public class CategoryFragment extends Fragment {
    public RecyclerView recyclerView;
    public WallpaperCategoryAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This tab has no reload, so pull-to-refresh is turned off.
        view.findViewById(R.id.swipe_refresh).setEnabled(false);
        // A copy, so the rows inserted below never reach the singleton's list.
        List<CategoryModel> categories = new ArrayList<>();
        if (ControllerSingleton.getInstance().getCategoryList() != null) {
            categories.addAll(ControllerSingleton.getInstance().getCategoryList());
        }
        List<CategoryModel> stock = ControllerSingleton.getInstance().getStockcategoryList();
        if (stock != null && stock.size() > 0) {
            CategoryModel stockRow = new CategoryModel();
            stockRow.setCategoryId("-4");
            // Math.min keeps the index in range: with 2 categories the strip goes at index 2, the
            // end.
            categories.add(Math.min(4, categories.size()), stockRow);
        }
        if (com.google.android.material.datepicker.AppUtils.canShowAds(getActivity())) {
            // The rectangle banner row, as on the home feed; the adapter drops it when no network fills it.
            CategoryModel adRow = new CategoryModel();
            adRow.setNativeAd(true);
            // Inserted after the strip, so with four or more categories the strip moves to index 5
            // and still follows the first four.
            categories.add(Math.min(2, categories.size()), adRow);
        }
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WallpaperCategoryAdapter(getActivity(), categories, 1);
        recyclerView.setAdapter(adapter);
    }
}
