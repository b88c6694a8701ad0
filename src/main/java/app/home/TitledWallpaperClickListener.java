/*
 * Clears the application's adsEnabled flag, then starts ThumbImageActivity with the wallpaper, its
 * position and the owner's layout mode as extras. No network check is made first.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.Wallpaper;

/**
 * Opens the full view of a wallpaper tapped in a titled row of the wallpaper list.
 */
public final class TitledWallpaperClickListener implements View.OnClickListener {
    public final WallpaperListAdapter owner;
    public final int position;
    public final Wallpaper wallpaper;

    public TitledWallpaperClickListener(WallpaperListAdapter owner, Wallpaper wallpaper, int position) {
        this.owner = owner;
        this.wallpaper = wallpaper;
        // The position is fixed when the listener is created, so it holds the row index at bind
        // time rather than the current adapter position.
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BlackWallpaperApplication.instance.adsEnabled = false;
        Intent intent = new Intent(this.owner.context, ThumbImageActivity.class);
        intent.putExtra("object", this.wallpaper);
        // The position is sent as a string, so position 4 arrives as "4" and has to be read with
        // getStringExtra.
        intent.putExtra("position", "" + this.position);
        intent.putExtra("photoType", this.owner.layoutMode);
        safedkStartActivity(this.owner.context, intent);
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
