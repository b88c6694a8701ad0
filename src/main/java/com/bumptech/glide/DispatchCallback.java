/*
 * Routes three callback interfaces through one class: the owner and selector fixed at construction
 * pick a switch case in each method, and that case casts owner to the screen that created it and
 * updates it. API results drive the auto wallpaper changer, the language flow, likes and live
 * wallpaper removal; tab selections swap the main screen's fragments; get supplies a split install
 * updater. A selector with no case in a method makes that method do nothing.
 */
package com.bumptech.glide;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.listing.CategoryFragment;
import app.listing.MenuFragment;
import app.listing.WallpaperListFragment;
import app.wallpaper.ui.WallpaperType;
import appupdate.Provider;
import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Activity.LanguageActivity;
import dark.black.live.wallpapers.Model.DataListModel;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;
import network.ApiCallback;
import nl.joery.animatedbottombar.AnimatedBottomBar;

/**
 * The app's shared int-dispatch callback (not part of Glide, although it sits in its package): the
 * selector given by each caller picks what a result, a tab switch or a provider call does.
 */
public final class DispatchCallback implements ApiCallback, AnimatedBottomBar.OnTabSelectListener, Provider {
    /**
     * Cast in each case to the concrete screen the selector expects; pairing an owner with the
     * wrong selector fails with ClassCastException when the callback fires.
     */
    public final Object owner;
    public final int selector;

    public DispatchCallback(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public void onSuccess(Object response) {
        switch (selector) {
            case 14: { // AutoWallpaperClickListener: auto changer wallpapers loaded
                // The first one is the wallpaper the changer starts with.
                dark.black.live.wallpapers.Activity.AutoWallpaperChangerActivity activity = (dark.black.live.wallpapers.Activity.AutoWallpaperChangerActivity) owner;
                // The dialog is dismissed before get(0), which needs the response list to hold at
                // least one wallpaper; that first entry becomes activity.wallpaper before
                // applyAutoWallpaper runs.
                activity.progressDialog.dismiss();
                activity.wallpaper = ((dark.black.live.wallpapers.Model.WallpaperList) response).getWallpaper().get(0);
                activity.applyAutoWallpaper();
                break;
            }
            case 15: { // LanguageClickListener: silent login after a language change
                // The config of the new language replaces the cached one, then the flow goes on.
                DataListModel dataList = (DataListModel) response;
                // A null response or a status other than 1 leaves the cached data untouched, yet
                // the progress view is still hidden and continueAfterLanguage still runs, as in
                // onError.
                if (dataList != null && dataList.getStatus() == 1) {
                    ControllerSingleton.getInstance().setData(dataList);
                    ControllerSingleton.getInstance().setCategoryList(dataList.getData().getCategory());
                    ControllerSingleton.getInstance().setStockcategoryList(dataList.getData().getCategory_stock());
                }
                LanguageActivity activity = (LanguageActivity) owner;
                activity.findViewById(R.id.rlProgress).setVisibility(View.GONE);
                LanguageActivity.continueAfterLanguage(activity);
                break;
            }
            case 17: // ThumbImageClickListener: like sent
            case 19: { // ViewpagerWallpaperActivity: like sent
                // Cases 17 and 19 share one body that swaps the p view for likeWallpaper and shows
                // the success toast, so either owner's layout must contain both ids.
                android.app.Activity activity = (android.app.Activity) owner;
                activity.findViewById(R.id.p).setVisibility(View.GONE);
                activity.findViewById(R.id.likeWallpaper).setVisibility(View.VISIBLE);
                android.widget.Toast.makeText(activity, activity.getString(R.string.set_fav_succ), android.widget.Toast.LENGTH_SHORT).show();
                break;
            }
            case 18: // VideoDialogClickListener: live wallpaper disabled, close its screen
                ((android.app.Activity) owner).finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String message) {
        switch (selector) {
            case 14: // AutoWallpaperClickListener
                ((dark.black.live.wallpapers.Activity.AutoWallpaperChangerActivity) owner).progressDialog.dismiss();
                break;
            case 15: // LanguageClickListener: the language is applied, so the flow goes on
                ((LanguageActivity) owner).findViewById(R.id.rlProgress).setVisibility(View.GONE);
                LanguageActivity.continueAfterLanguage((LanguageActivity) owner);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabSelected(int lastIndex, AnimatedBottomBar.Tab lastTab, int newIndex, AnimatedBottomBar.Tab newTab) {
        switch (selector) {
            case 16: { // MainActivity: bottom bar tab switch, each tab's fragment is made once
                MainActivity activity = (MainActivity) owner;
                int id = newTab.getId();
                // The tab id goes into a static field of the application before any fragment work,
                // so it is recorded even when no switch follows.
                BlackWallpaperApplication.selectedTabId = id;
                Fragment target;
                if (id == R.id.trending) {
                    if (activity.trendingFragment == null) {
                        activity.trendingFragment = listFragment(activity, WallpaperType.TRENDING, "TrendingFragment");
                    }
                    target = activity.trendingFragment;
                    activity.currentTab = 1;
                } else if (id == R.id.live) {
                    if (activity.liveFragment == null) {
                        activity.liveFragment = listFragment(activity, WallpaperType.LIVE, "LiveFragment");
                    }
                    target = activity.liveFragment;
                    activity.currentTab = 2;
                } else if (id == R.id.category) {
                    if (activity.categoryFragment == null) {
                        MainActivity.addFragment(activity, activity.categoryFragment = new CategoryFragment(), "CategoryFragment");
                    }
                    target = activity.categoryFragment;
                    activity.currentTab = 3;
                } else if (id == R.id.menu) {
                    if (activity.menuFragment == null) {
                        MainActivity.addFragment(activity, activity.menuFragment = new MenuFragment(), "MenuFragment");
                    }
                    target = activity.menuFragment;
                    activity.currentTab = 4;
                } else {
                    // Any id not matched above, home included, falls back to homeFragment without
                    // creating it, so a null homeFragment leaves the shown fragment in place while
                    // currentTab still becomes 0.
                    target = activity.homeFragment;
                    activity.currentTab = 0;
                }
                // Reselecting the shown fragment, or a null target, skips the transaction; with no
                // current fragment yet the target is only shown, since nothing needs hiding,
                // otherwise switchFragment gets the old and new fragments.
                if (target != null && target != activity.currentFragment) {
                    if (activity.currentFragment == null) {
                        activity.fragmentManager.beginTransaction().show(target).commitAllowingStateLoss();
                    } else {
                        MainActivity.switchFragment(activity, activity.currentFragment, target);
                    }
                    // Set only after a switch, so currentFragment tracks the fragment this method
                    // last showed.
                    activity.currentFragment = target;
                }
                // The filter bar belongs to the live tab; the toolbar shows on the home tab only
                // when search is on.
                if (activity.currentTab == 2) {
                    // Entering the live tab restores the filter held in the application's
                    // liveFilter and redraws the filter tabs to match.
                    activity.filterType = BlackWallpaperApplication.liveFilter;
                    activity.updateFilterTabs();
                }
                activity.findViewById(R.id.RLfilter).setVisibility(activity.currentTab == 2 ? View.VISIBLE : View.GONE);
                // Search counts as on unless the server's is_search differs from 1 (case ignored);
                // any exception on the way, such as missing login data, keeps the default true.
                boolean search = true;
                try {
                    search = ControllerSingleton.getInstance().getDataList().getLogic().getIs_search().equalsIgnoreCase("1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: on the home tab with is_search "0", currentTab != 0 is false and search
                // is false, so the toolbar hides; on tab 3 it shows whatever is_search says.
                activity.findViewById(R.id.toolbar).setVisibility(activity.currentTab != 0 || search ? View.VISIBLE : View.GONE);
                break;
            }
            default:
                break;
        }
    }

    /** A hidden list fragment of the given type, added to the main screen. */
    private static WallpaperListFragment listFragment(MainActivity activity, WallpaperType type, String tag) {
        WallpaperListFragment fragment = new WallpaperListFragment();
        Bundle bundle = new Bundle();
        // The type is stored under the key wallpaperType, so one list fragment class serves both
        // the trending and live tabs; the tag is handed to addFragment.
        bundle.putSerializable("wallpaperType", type);
        fragment.setArguments(bundle);
        MainActivity.addFragment(activity, fragment, tag);
        return fragment;
    }

    @Override
    public void onTabReselected(int index, AnimatedBottomBar.Tab tab) {
    }

    @Override
    public Object get() {
        switch (selector) {
            // Each call with selector 12 returns a new anonymous SplitInstallStateUpdater; every
            // other selector gets null.
            case 12: // DependencyGraph: split install state updater of the root manager
                return new app.splitinstall.SplitInstallStateUpdater() {
                };
            default:
                return null;
        }
    }
}
