/*
 * Handles events of a native template ad shown in the category list. A click sets the
 * application's skipAppOpenOnce flag. A load failure removes the first category entry flagged as a
 * native template ad and notifies the adapter, so the list closes the empty slot.
 */
package app.home;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.CategoryModel;

public final class NativeTemplateAdListener extends AdListener {
    public final WallpaperCategoryAdapter adapter;

    public NativeTemplateAdListener(WallpaperCategoryAdapter wallpaperCategoryAdapter) {
        this.adapter = wallpaperCategoryAdapter;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        BlackWallpaperApplication.instance.skipAppOpenOnce = true;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        try {
            // Null or empty category lists are skipped. Only the first template-ad entry is
            // removed, even if there are several.
            if (this.adapter.categories != null && this.adapter.categories.size() > 0) {
                int i = 0;
                while (i < this.adapter.categories.size()) {
                    if (((CategoryModel) this.adapter.categories.get(i)).isNativeTemplateAd()) {
                        this.adapter.categories.remove(i);
                        this.adapter.notifyItemRemoved(i);
                        final WallpaperCategoryAdapter wallpaperCategoryAdapter = this.adapter;
                        // Rebinds every row from the removed index to the end so their positions
                        // stay current.
                        wallpaperCategoryAdapter.notifyItemRangeChanged(i, wallpaperCategoryAdapter.categories.size());
                        return;
                    }
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
