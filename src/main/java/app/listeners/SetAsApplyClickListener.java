/*
 * Applies the choice made in the set-as bottom sheet: it closes the sheet, saves the checked radio
 * button as wallpaper target 0 to 3, derives the activity's setAsMode from that target and the API
 * level, and starts the image download. If no button is checked, the target saved earlier is kept
 * and used.
 */
package app.listeners;

import android.os.Build;
import android.view.View;
import android.widget.RadioButton;

import com.bumptech.glide.AnalyticsLogger;
import com.google.android.material.datepicker.AppUtils;
import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.R;

public final class SetAsApplyClickListener implements View.OnClickListener {

    public final ThumbImageActivity activity;
    public final RadioButton homeButton;
    public final RadioButton lockButton;
    public final RadioButton homeLockButton;
    public final RadioButton systemButton;

    public SetAsApplyClickListener(final ThumbImageActivity activity,
                                   final RadioButton homeButton,
                                   final RadioButton lockButton,
                                   final RadioButton homeLockButton,
                                   final RadioButton systemButton) {
        this.activity = activity;
        this.homeButton = homeButton;
        this.lockButton = lockButton;
        this.homeLockButton = homeLockButton;
        this.systemButton = systemButton;
    }

    @Override
    public void onClick(final View v) {
        // The sheet is dismissed only when it has been set on the activity.
        if (activity.setAsDialog != null) {
            activity.setAsDialog.dismiss();
        }

        // Buttons are tested in the order home, lock, both, system, so only the first checked one
        // is saved.
        if (homeButton.isChecked()) {
            AnalyticsLogger.logEvent("Set As Screen", "Home Screen Btn", "Click");
            activity.preferences.setWallpaperTarget(0);
        } else if (lockButton.isChecked()) {
            AnalyticsLogger.logEvent("Set As Screen", "Lock Screen Btn", "Click");
            activity.preferences.setWallpaperTarget(1);
        } else if (homeLockButton.isChecked()) {
            AnalyticsLogger.logEvent("Set As Screen", "Home & Lock Screen Btn", "Click");
            activity.preferences.setWallpaperTarget(2);
        } else if (systemButton.isChecked()) {
            AnalyticsLogger.logEvent("Set As Screen", "system Btn", "Click");
            activity.preferences.setWallpaperTarget(3);
        }

        // The saved target, not the button, decides setAsMode; any value outside 0 to 3 leaves
        // setAsMode unchanged.
        if (activity.preferences.getWallpaperTarget() == 0) {
            activity.setAsMode = 0;
        } else if (activity.preferences.getWallpaperTarget() == 1) {
            // Targets 1 and 2 keep their own mode only from API 24; for example, target 1 on API
            // 23 gives mode 3.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.setAsMode = 1;
            } else {
                activity.setAsMode = 3;
            }
        } else if (activity.preferences.getWallpaperTarget() == 2) {
            // Below API 24 a target of 2 falls back to mode 3, like the lock-screen target.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.setAsMode = 2;
            } else {
                activity.setAsMode = 3;
            }
        } else if (activity.preferences.getWallpaperTarget() == 3) {
            activity.setAsMode = 3;
        }

        // Mode 3 does not show the progress overlay; modes 0, 1 and 2 do.
        if (activity.setAsMode != 3) {
            activity.findViewById(R.id.rlProgress).setVisibility(View.VISIBLE);
        }

        // Permission is requested once the target is saved: the code that runs after the grant
        // reads setAsMode.
        activity.downloadImage(activity.imageUrl, AppUtils.getPictureFolder(), activity.wallpaper.getImgPath());
    }
}
