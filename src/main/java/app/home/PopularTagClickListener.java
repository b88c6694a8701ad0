/*
 * Click handler for the home screen, with the action chosen by a code. Code 0 logs a "View All"
 * event and asks MainActivity to switch to the category tab. Any other code reads the tapped
 * view's tag as a tag name, logs it and opens WallpaperListActivity with that name in the "tags"
 * extra.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.safedk.android.utils.Logger;

import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.Activity.WallpaperListActivity;
import dark.black.live.wallpapers.R;

public final class PopularTagClickListener implements View.OnClickListener {
    public final int action;
    public final HomeAdapter adapter;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                com.bumptech.glide.AnalyticsLogger.logEvent("Home Screen", "View All", "Category");
                ((MainActivity) adapter.context).scheduleTabSwitch(R.id.category);
                break;
            default:
                // The view's tag must hold a String; the whole tag is passed on unchanged.
                String str = (String) view.getTag();
                Log.e("WALLPAPERADAPTER", "onClick: " + str);
                com.bumptech.glide.AnalyticsLogger.logEvent("Home Screen", "Popular Tags", "" + str);
                Intent intent = new Intent(adapter.context, WallpaperListActivity.class);
                intent.putExtra("tags", str);
                startActivityLogged(adapter.context, intent);
                break;
        }
    }

    public PopularTagClickListener(HomeAdapter adapter, int i) {
        this.action = i;
        this.adapter = adapter;
    }

    // Logs the call through SafeDK and skips a null intent
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
