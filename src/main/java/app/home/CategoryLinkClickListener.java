/*
 * Opens a category's external link in a viewing app when its row is tapped. Before the launch it
 * raises the application's skipInterstitialOnce flag and logs a click event. If the link is
 * malformed or no app can handle it, the exception is caught and printed.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.safedk.android.utils.Logger;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.CategoryModel;

public final class CategoryLinkClickListener implements View.OnClickListener {
    public final CategoryModel category;
    public final WallpaperCategoryAdapter adapter;

    public CategoryLinkClickListener(WallpaperCategoryAdapter adapter, CategoryModel category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before the launch attempt, so it stays set even if starting the activity
        // fails.
        BlackWallpaperApplication.instance.skipInterstitialOnce = true;
        com.bumptech.glide.AnalyticsLogger.logEvent("Category Screen", "Category Ad", "Click");
        try {
            startActivityWithLog(this.adapter.context, new Intent("android.intent.action.VIEW", Uri.parse(this.category.getLink())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a fixed debug log line, then starts the intent from the given context. A null intent
     * is ignored.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
