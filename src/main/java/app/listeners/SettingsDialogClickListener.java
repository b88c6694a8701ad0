/*
 * Dialog button handler for SettingsActivity whose kind picks the action: dismissing, opening
 * overlay or app-details settings, unchecking the black screen switch, turning notifications off
 * or on, clearing the wallpaper, or running a background task. Kinds 3 and 4 serve dialogs with
 * two buttons and branch on which one was pressed.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import animation.TaskRunnable;
import dark.black.live.wallpapers.Activity.SettingsActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.R;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final SettingsActivity activity;

    public SettingsDialogClickListener(SettingsActivity settingsActivity, int n) {
        kind = n;
        activity = settingsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Java matches cases by value, so the default's place in the middle changes nothing; any
        // kind other than 0 to 6 dismisses the dialog and starts TaskRunnable with 17 on a new
        // thread.
        switch (this.kind) {

            case 0:
                dialog.dismiss();
                return;

            default:
                dialog.dismiss();
                new Thread(new TaskRunnable(activity, 17)).start();

                return;

            case 2:
                activity.blackScreenSwitch.setChecked(false);
                return;

            case 3:

                // Negative turns notifications off in the preferences and unchecks the switch,
                // positive asks SettingsActivity to enable them, and any other button does
                // nothing.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.dismiss();
                    activity.prefManager.setNotificationsEnabled(false);
                    activity.notificationSwitch.setChecked(false);
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    SettingsActivity.setNotificationEnabled(activity, true);
                }

                return;

            case 1:
                // Opens the overlay permission screen; a failure to start it, such as no activity
                // handling the action, is only printed.
                try {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    safedkStartActivity(activity, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;

            case 4:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.dismiss();
                    activity.prefManager.setNotificationsEnabled(false);
                    activity.notificationSwitch.setChecked(false);
                } else if (which == DialogInterface.BUTTON_POSITIVE) {

                    // Marks the application to skip one interstitial and the activity to recheck,
                    // then opens this package's app-details settings page in a new task.
                    BlackWallpaperApplication.instance.skipInterstitialOnce = true;
                    activity.pendingRecheck = true;
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    safedkStartActivity(activity, intent);
                }

                return;

            case 5:
                dialog.dismiss();
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
                try {
                    // Clears the current wallpaper; the success toast shows only if clearing did
                    // not throw.
                    wallpaperManager.clear();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.remove_wall_success), Toast.LENGTH_SHORT).show();
                return;

            case 6:
                dialog.dismiss();
                return;
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
