/*
 * Handles a tap on one wallpaper in WallpaperListAdapter. With a network connection it builds an
 * intent for VideoActivity in live mode, or for ThumbImageActivity otherwise. For the download
 * list it shows a view, set, share and delete menu handled by DownloadOptionsListener instead of
 * launching. Without a connection it shows the no-internet dialog.
 */
package app.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.Activity.VideoActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;
import network.NetworkChecker;

public final class WallpaperClickListener implements View.OnClickListener {
    public final WallpaperListAdapter host;
    public final Wallpaper wallpaper;
    public final int position;

    public WallpaperClickListener(WallpaperListAdapter adapter, Wallpaper wallpaper, int i) {
        this.host = adapter;
        this.wallpaper = wallpaper;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        WallpaperListAdapter adapter = this.host;
        Wallpaper wallpaper = this.wallpaper;
        int i = this.position;
        // The connection is checked first, so an offline tap never opens a screen or the download
        // menu.
        if (NetworkChecker.isConnected(adapter.context)) {
            Intent intent;
            if (adapter.liveMode) {
                intent = new Intent(adapter.context, VideoActivity.class);
                intent.putExtra("object", wallpaper);
            } else {
                // For still wallpapers this clears the application's adsEnabled flag before
                // anything opens. The live path leaves the flag unchanged.
                BlackWallpaperApplication.instance.adsEnabled = false;
                intent = new Intent(adapter.context, ThumbImageActivity.class);
                intent.putExtra("object", wallpaper);
                // The position is sent as a string, for example "7" for index 7, and photoType
                // carries the adapter's layout mode.
                intent.putExtra("position", "" + i);
                intent.putExtra("photoType", adapter.layoutMode);
            }
            // On the download list the intent built above is not started; the dialog's listener
            // receives the wallpaper and position instead. For still wallpapers, adsEnabled has
            // already been cleared even when this branch runs.
            if (adapter.type.equals("download")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.AlertDialogCustom);
                // The item order sets the index DownloadOptionsListener receives: 0 view, 1 set
                // wallpaper, 2 share, 3 delete.
                builder.setItems(new String[]{adapter.context.getString(R.string.view), adapter.context.getString(R.string.set_wall), adapter.context.getString(R.string.share), adapter.context.getString(R.string.del)}, new DownloadOptionsListener(adapter, wallpaper, i));
                builder.create().show();
            } else {
                startActivityWithLog(adapter.context, intent);
            }
        } else {
            com.google.android.material.datepicker.AppUtils.showNoInternetDialog(adapter.context, null);
        }
    }

    /**
     * Writes a fixed debug log line, ignores a null intent, and otherwise starts the activity from
     * the given context.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
