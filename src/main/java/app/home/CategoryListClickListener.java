/*
 * Opens the wallpaper list for a category tapped in the category list. With a network connection
 * it may raise the application's request counter, logs the selection and starts
 * WallpaperListActivity with the category attached. Offline, it only shows the no-internet dialog.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import dark.black.live.wallpapers.Activity.WallpaperListActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import network.NetworkChecker;

public final class CategoryListClickListener implements View.OnClickListener {
    public final CategoryModel category;
    public final WallpaperCategoryAdapter owner;

    public CategoryListClickListener(WallpaperCategoryAdapter owner, CategoryModel category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        if (NetworkChecker.isNetworkAvailable(this.owner.context)) {
            try {
                // The counter rises only when the remote logic flag equals "1", ignoring case. A
                // null anywhere in this chain throws, the exception is printed, and navigation
                // still goes ahead.
                if (ControllerSingleton.getInstance().getDataList().getLogic().getIs_counter_plus().equalsIgnoreCase("1")) {
                    BlackWallpaperApplication.instance.incrementRequestCount();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            com.bumptech.glide.AnalyticsLogger.logEvent("Category Screen", "Selected Category", this.category.getName());
            Intent intent = new Intent(this.owner.context, WallpaperListActivity.class);
            // "from" tells the target screen that the source is a category, and "object" carries
            // the CategoryModel itself, which must be Serializable or Parcelable for putExtra to
            // accept it.
            intent.putExtra("from", "category");
            intent.putExtra("object", this.category);
            safedkStartActivity(this.owner.context, intent);
        } else {
            com.google.android.material.datepicker.AppUtils.showNoInternetDialog(this.owner.context, null);
        }
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
