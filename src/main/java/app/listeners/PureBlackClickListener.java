/*
 * Handles the pure black screen's clicks by mode: 0 is the back action, 1 opens a bottom sheet
 * asking where to apply the wallpaper, and any other value is that sheet's apply button. Mode 1
 * stores the sheet and its three radio buttons on the activity, and the apply listener it installs
 * reads them back, so mode 2 depends on mode 1 having run first.
 */
package app.listeners;

import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import animation.TaskRunnable;
import dark.black.live.wallpapers.Activity.PureBlackActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;
import dialogs.ExitDialog;

public class PureBlackClickListener implements View.OnClickListener {
    public final PureBlackActivity activity;
    public final int mode;

    public PureBlackClickListener(final PureBlackActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0:
                // With a controller present and ads off, a pending backPressedOnce applies pure
                // black instead of finishing; the flag is cleared either way so the next press
                // acts normally.
                if (ControllerSingleton.getInstance() != null && !BlackWallpaperApplication.instance.adsEnabled) {
                    if (PureBlackActivity.backPressedOnce) {
                        activity.applyPureBlack(true);
                    } else {
                        activity.finish();
                    }
                    PureBlackActivity.backPressedOnce = false;
                } else {
                    activity.finish();
                }
                break;
            case 1: {
                final PureBlackActivity activity = this.activity;
                activity.setAsSheet = new ExitDialog(activity, R.style.BottomSheetDialog);
                View contentView = LayoutInflater.from(activity)
                        .inflate(R.layout.set_as_pure_black_dialog, (RelativeLayout) activity.findViewById(R.id.sheet));
                activity.setAsSheet.setContentView(contentView);
                activity.setAsSheet.show();
                activity.radioOption1 = (RadioButton) contentView.findViewById(R.id.radio_home);
                activity.radioOption2 = (RadioButton) contentView.findViewById(R.id.radio_lock);
                activity.radioOption3 = (RadioButton) contentView.findViewById(R.id.radio_both);
                // Home is preselected, so apply starts with a valid choice.
                activity.radioOption1.setChecked(true);

                contentView.findViewById(R.id.apply).setOnClickListener(new PureBlackClickListener(activity, 2));
                break;
            }
            default:
                // If no radio is checked the value stays 0, meaning home, and the sheet is left
                // open.
                int selectedOption = 0;
                if (activity.radioOption1.isChecked()) {
                    com.bumptech.glide.AnalyticsLogger.logEvent("Pure Black Wallpaper", "Set", "Home");
                    selectedOption = 0;
                    activity.setAsSheet.dismiss();
                } else if (activity.radioOption2.isChecked()) {
                    com.bumptech.glide.AnalyticsLogger.logEvent("Pure Black Wallpaper", "Set", "Lock");
                    selectedOption = 1;
                    activity.setAsSheet.dismiss();
                } else if (activity.radioOption3.isChecked()) {
                    com.bumptech.glide.AnalyticsLogger.logEvent("Pure Black Wallpaper", "Set", "Both");
                    selectedOption = 2;
                    activity.setAsSheet.dismiss();
                }

                if (selectedOption == 0) {
                    activity.pureOption = 0;
                } else if (selectedOption == 1) {
                    // Lock and both are stored only on API 24 or later; on older devices
                    // pureOption keeps its previous value.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        activity.pureOption = 1;
                    }
                } else if (selectedOption == 2) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        activity.pureOption = 2;
                    }
                }

                // Task code 14 runs about two seconds later on the looper of the clicking thread,
                // which for a click listener is the main thread.
                new Handler().postDelayed(new TaskRunnable(this, 14), 2000);
                break;
        }
    }
}
