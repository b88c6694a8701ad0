/*
 * Requests the user's favourites once in onCreate through the shared request queue, then builds a
 * two-tab pager from the answer in onSuccess. onError also ends in onSuccess, with an empty model,
 * so the tabs get built on that path too. Each tab is a FavouriteFragment whose arguments carry
 * its list and a flag that marks live wallpapers.
 */
package dark.black.live.wallpapers.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.List;

import ads.PrefsHelper;
import app.listeners.BannerAdActivity;
import app.listeners.MultiClickListener;
import app.listeners.TabPagerAdapter;
import app.listing.FavouriteFragment;
import dark.black.live.wallpapers.Api.FavWallpaperRequest;
import dark.black.live.wallpapers.Api.FavouriteListErrorListener;
import dark.black.live.wallpapers.Api.FavouriteListResponseListener;
import dark.black.live.wallpapers.Model.FavouriteListModel;
import dark.black.live.wallpapers.R;
import network.ActionCallback;
import network.ApiCallback;

/**
 * The user's liked wallpapers from get_fav_wall.php: a tab of static and a tab of live wallpapers.
 */
public class FavouriteActivity extends BannerAdActivity implements ApiCallback {
    public static final int DEFAULT_VALUE = 0;
    /** Set by the first fragment with items, which loads the banner. */
    public boolean bannerLoaded;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_favourite);
        ((TextView) findViewById(R.id.activityName)).setText(R.string.lbl_favourites);
        findViewById(R.id.back).setOnClickListener(new MultiClickListener(this, 0));

        PrefsHelper prefs = PrefsHelper.getInstance(this);
        // The request is keyed by the stored user id. Both listeners get the prefs and this
        // activity as the callback.
        ActionCallback.getInstance(this).addRequest(new FavWallpaperRequest(new FavouriteListResponseListener(prefs, this),
                new FavouriteListErrorListener(prefs, this), prefs.getUserId()));
    }

    @Override
    public void onSuccess(Object response) {
        FavouriteListModel model = (FavouriteListModel) response;
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Order matters: the static tab is index 0 and the live tab index 1, matching the titles
        // set in the loop below.
        addPage(pagerAdapter, false, model.getWallpaper(), getString(R.string.lbl_wallpapers));
        addPage(pagerAdapter, true, model.getLiveWallpaper(), getString(R.string.lbl_live));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // The adapter gives no page titles, so the tabs are named here.
        for (int i = 0; i < pagerAdapter.titles.size(); i++) {
            // getTabAt returns the tab that setupWithViewPager made for page i. There is one tab
            // per page, so i stays in range.
            tabLayout.getTabAt(i).setText((String) pagerAdapter.titles.get(i));
        }
    }

    /**
     * Appends a fragment and its title at the same index, which keeps the adapter's two lists
     * parallel.
     */
    private static void addPage(TabPagerAdapter pagerAdapter, boolean videoWall, List list, String title) {
        FavouriteFragment fragment = new FavouriteFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("isVideoWall", videoWall);
        // A list type that isn't Serializable throws ClassCastException here. A null list is
        // stored as null.
        arguments.putSerializable("list", (Serializable) list);
        fragment.setArguments(arguments);
        pagerAdapter.fragments.add(fragment);
        pagerAdapter.titles.add(title);
    }

    /** Nothing cached either: both tabs show their empty text. */
    @Override
    public void onError(String message) {
        onSuccess(new FavouriteListModel());
    }
}
