/*
 * Handles the two buttons of the overlay-permission prompt on the black-screen activity. Mode 0
 * opens the system settings page for drawing over other apps and waits for a result. Any other
 * mode unchecks the activity's enable switch. The static helper writes a fixed debug line, then
 * starts the activity for a result through ActivityCompat.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.safedk.android.utils.Logger;

import dark.black.live.wallpapers.Activity.BlackScreenActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BlackScreenActivity activity;

    public OverlayPermissionClickListener(BlackScreenActivity blackScreenActivity, int i) {
        this.mode = i;
        this.activity = blackScreenActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.mode) {
            case 0:
                try {
                    // Raised before leaving for system settings; a failed launch is only printed,
                    // and the flag stays set.
                    BlackWallpaperApplication.instance.skipInterstitialOnce = true;
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    // The outcome returns to the activity's onActivityResult with request code
                    // 101, and no options bundle is passed.
                    startActivityForResultLogged(activity, intent, 101, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Declining leaves the feature off by turning the switch back off.
                activity.enableSwitch.setChecked(false);
                break;
        }
    }

    public static void startActivityForResultLogged(Activity activity, Intent intent, int requestCode,
            Bundle options) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/core/app/ActivityCompat;->startActivityForResult(Landroid/app/Activity;Landroid/content/Intent;ILandroid/os/Bundle;)V");
        // A null intent is logged but not started.
        if (intent == null) {
            return;
        }
        ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
