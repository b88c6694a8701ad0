/*
 * Click handler for AutoWallpaperChangerActivity whose action picks the button: 0 closes the
 * screen, 1 applies an automatic wallpaper, and any other value turns the automatic changer off.
 * Applying uses the wallpaper the activity already holds when there is one; otherwise it fetches
 * one first, or asks the user to connect. Turning off resets the stored settings, clears the
 * system wallpaper and shows a short confirmation dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dark.black.live.wallpapers.Activity.AutoWallpaperChangerActivity;
import dark.black.live.wallpapers.Api.RequestHelper;
import dark.black.live.wallpapers.R;
import network.NetworkChecker;

public final class AutoWallpaperClickListener implements View.OnClickListener {
    public final int action;
    public final AutoWallpaperChangerActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                Dialog dialog;
                AutoWallpaperChangerActivity autoWallpaperChangerActivity = this.activity;
                // A wallpaper that is already held needs no network. The fetch path shows progress
                // first and gives the request a DispatchCallback built on the activity.
                if (autoWallpaperChangerActivity.wallpaper != null) {
                    autoWallpaperChangerActivity.applyAutoWallpaper();
                } else if (NetworkChecker.isConnected(autoWallpaperChangerActivity)) {
                    autoWallpaperChangerActivity.showProgressDialog(autoWallpaperChangerActivity.getString(R.string.getting_wall));
                    RequestHelper.sendAutoChangerRequest(autoWallpaperChangerActivity, new com.bumptech.glide.DispatchCallback(autoWallpaperChangerActivity, 14));
                } else {
                    com.google.android.material.datepicker.AppUtils.showNoInternetDialog(autoWallpaperChangerActivity, new callbacks.StatusCallback(autoWallpaperChangerActivity, 13));
                }
                return;
            default:
                AutoWallpaperChangerActivity autoWallpaperChangerActivity2;
                com.bumptech.glide.AnalyticsLogger.logEvent("Auto Wallpaper changer", "Action", "Disable");
                // The enabled flag is cleared only when it is set, but resetAutoChange runs every
                // time, so pressing disable twice still resets the stored state.
                if (this.activity.prefManager.isAutoChangeEnabled()) {
                    this.activity.prefManager.setAutoChangeEnabled(false);
                }
                this.activity.prefManager.resetAutoChange();
                // WallpaperManager.clear() reverts to the system's built-in wallpaper. It runs
                // only on API 23 and up, and any exception is printed so the dialog still appears.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    WallpaperManager instance = WallpaperManager.getInstance(this.activity.getApplicationContext());
                    try {
                        instance.clear();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                autoWallpaperChangerActivity2 = this.activity;
                String string = autoWallpaperChangerActivity2.getResources().getString(R.string.auto_wall_off);
                AlertDialog.Builder builder = new AlertDialog.Builder(autoWallpaperChangerActivity2, R.style.CustomDialog);
                View inflate = autoWallpaperChangerActivity2.getLayoutInflater().inflate(R.layout.disable_dialog, null);
                ((ImageView) inflate.findViewById(R.id.image_correct)).setImageResource(R.mipmap.ic_disable);
                ((TextView) inflate.findViewById(R.id.headt)).setText(string);
                builder.setView(inflate);
                dialog = builder.create();
                // A transparent window background leaves only the inflated disable_dialog layout
                // visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                // new Handler() binds to the looper of the calling thread, which is the UI thread
                // for a click; DelayedTask gets the activity and the dialog and runs 1500 ms
                // later.
                new Handler().postDelayed(new tasks.DelayedTask(16, autoWallpaperChangerActivity2, dialog), 1500);
                return;
        }
    }

    public AutoWallpaperClickListener(AutoWallpaperChangerActivity autoWallpaperChangerActivity, int i) {
        this.action = i;
        this.activity = autoWallpaperChangerActivity;
    }
}
