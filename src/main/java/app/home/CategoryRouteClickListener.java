/*
 * Sends a tap on a category card to a screen chosen by the category id. Without a network
 * connection, only the no-internet dialog appears. Ids "-1", "-3" and "-5" open their own screens.
 * Every other category opens WallpaperListActivity with the category attached, after the same
 * optional request-counter increase as the category list.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.safedk.android.utils.Logger;

import dark.black.live.wallpapers.Activity.BlackScreenActivity;
import dark.black.live.wallpapers.Activity.PitchBlackListActivity;
import dark.black.live.wallpapers.Activity.PureBlackActivity;
import dark.black.live.wallpapers.Activity.WallpaperListActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import network.NetworkChecker;

public final class CategoryRouteClickListener implements View.OnClickListener {
    public final CategoryModel category;
    public final WallpaperCategoryAdapter owner;

    public CategoryRouteClickListener(WallpaperCategoryAdapter owner, CategoryModel category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        if (!NetworkChecker.isNetworkAvailable(this.owner.context)) {
            com.google.android.material.datepicker.AppUtils.showNoInternetDialog(this.owner.context, null);
        } else if (this.category != null && "-1".equalsIgnoreCase(this.category.getCategoryId())) {
            com.bumptech.glide.AnalyticsLogger.logEvent("Pitch Black Screen", "Selected Category", "Home");
            // The special routes add no extras, so their target screens receive no category
            // object.
            Intent intent = new Intent(this.owner.context, PitchBlackListActivity.class);
            Log.d("Catagory", "onClick: Pitch");
            safedkStartActivity(this.owner.context, intent);
        } else if (this.category != null && "-3".equalsIgnoreCase(this.category.getCategoryId())) {
            com.bumptech.glide.AnalyticsLogger.logEvent("Black Screen", "Open BLACKSCREEN", "Home");
            Intent intent2 = new Intent(this.owner.context, BlackScreenActivity.class);
            Log.d("Catagory", "onClick: Stock");
            safedkStartActivity(this.owner.context, intent2);
        } else if (this.category != null && "-5".equalsIgnoreCase(this.category.getCategoryId())) {
            com.bumptech.glide.AnalyticsLogger.logEvent("Pure Black Wallpaper", "Open", "Home");
            // Of these routes, only this one clears the application's adsEnabled flag before
            // starting its screen.
            BlackWallpaperApplication.instance.adsEnabled = false;
            safedkStartActivity(this.owner.context, new Intent(this.owner.context, PureBlackActivity.class));
        } else {
            // Ordinary categories raise the counter only when the remote flag equals "1", ignoring
            // case. Any exception from that lookup is printed, and navigation continues.
            try {
                if (ControllerSingleton.getInstance().getDataList().getLogic().getIs_counter_plus().equalsIgnoreCase("1")) {
                    BlackWallpaperApplication.instance.incrementRequestCount();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The label "Selected Category Carousal" separates these taps from the category list's
            // "Selected Category" event.
            com.bumptech.glide.AnalyticsLogger.logEvent("Category Screen", "Selected Category Carousal", this.category.getName());
            Intent intent3 = new Intent(this.owner.context, WallpaperListActivity.class);
            intent3.putExtra("from", "category");
            intent3.putExtra("object", this.category);
            safedkStartActivity(this.owner.context, intent3);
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
