/*
 * Click handler for a home banner: it logs the tap under the category name, then opens the
 * banner's action URL when one is set, or otherwise opens the wallpaper list for the banner's
 * category.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import dark.black.live.wallpapers.Activity.WallpaperListActivity;
import dark.black.live.wallpapers.Model.Banner;
import dark.black.live.wallpapers.Model.CategoryModel;

/**
 * Opens a home banner: its web page when it carries an action URL, otherwise the wallpaper list of
 * the banner's category.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final Banner banner;

    public BannerClickListener(HomeAdapter adapter, Banner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        // Prefixing the empty string turns a null category name into the text "null" instead of
        // passing null to the logger.
        com.bumptech.glide.AnalyticsLogger.logEvent("Home Screen", "Banner", "" + banner.getCat_name());
        // TextUtils.isEmpty treats both null and "" as no URL, so those banners fall through to
        // the category list.
        if (!TextUtils.isEmpty(banner.getAction_url())) {
            CategoryLinkClickListener.startActivityWithLog(adapter.context, new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getAction_url())));
            return;
        }
        // Builds a CategoryModel holding only the banner's category id and name, and sends it as
        // the object extra with from set to "category".
        CategoryModel category = new CategoryModel();
        category.setCategoryId(banner.getCategory_id());
        category.setName(banner.getCat_name());
        Intent intent = new Intent(adapter.context, WallpaperListActivity.class);
        intent.putExtra("from", "category");
        intent.putExtra("object", category);
        CategoryLinkClickListener.startActivityWithLog(adapter.context, intent);
    }
}
