package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import dark.black.live.wallpapers.Activity.MainActivity;

/**
 * Buttons of the main screen's dialogs: mode 0 closes the update dialog ("later"); 1 asks for the
 * notification permission again; 2 opens the app's settings. A negative button only closes.
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public MainDialogClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button closes the dialog first, so a negative or neutral press needs nothing more.
        dialog.dismiss();
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        switch (mode) {
            case 1:
                MainActivity.requestNotificationPermission(activity);
                break;
            case 2:
                // The package URI points the settings screen at this app's own details page.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                break;
            // Mode 0, the update dialog's "later", and any unknown mode land here: closing the
            // dialog was all they needed.
            default:
                break;
        }
    }
}
