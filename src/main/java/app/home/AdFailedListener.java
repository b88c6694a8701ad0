/*
 * Ad listener for the native row of the category list: a click raises a one-time app-open skip
 * flag on the shared application, and a failed load removes the native template row from the
 * adapter.
 */
package app.home;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.CategoryModel;

/**
 * Drops the native template row from the category adapter when its ad fails to load.
 */
public final class AdFailedListener extends AdListener {
    public final WallpaperCategoryAdapter adapter;

    public AdFailedListener(WallpaperCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // The flag lives on the application singleton, so any screen that checks it later sees
        // this click.
        BlackWallpaperApplication.instance.skipAppOpenOnce = true;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Only the first native template row is removed; returning right after the removal avoids
        // reading shifted indices. If there is no such row, nothing changes.
        for (int i = 0; i < adapter.categories.size(); i++) {
            if (((CategoryModel) adapter.categories.get(i)).isNativeTemplateAd()) {
                adapter.categories.remove(i);
                adapter.notifyItemRemoved(i);
                return;
            }
        }
    }
}
