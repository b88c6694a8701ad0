/*
 * Handles the three toggles on BlackScreenActivity, chosen by kind: 0 saves the always-on checkbox
 * as "CheckBoxisChecked", 1 saves the single-tap checkbox as "SingletapChecked", and any other
 * kind drives the main enable switch. Switching on needs the overlay permission from API 23. It
 * then collapses the info layout, saves "isChecked", marks an interstitial pending for
 * BlackScreenClickListener and starts ForegroundService. Switching off expands the layout again,
 * saves the state and asks the activity to stop the service.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;

import dark.black.live.wallpapers.Activity.BlackScreenActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.ForegroundService;
import dark.black.live.wallpapers.R;
import layoutanim.LayoutUpdateListener;
import viewanim.ViewUpdateListener;

public final class BlackScreenToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public final BlackScreenActivity activity;

    public BlackScreenToggleListener(BlackScreenActivity screenActivity, int n) {
        kind = n;
        activity = screenActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (kind) {

            // Both branches store the callback's isChecked, and calling setChecked with the state
            // the box already has does not fire a change callback again.
            case 0:
                if (activity.alwaysOnCheckBox.isChecked()) {
                    activity.alwaysOnCheckBox.setChecked(true);
                    activity.prefsEditor.putBoolean("CheckBoxisChecked", isChecked);
                    activity.prefsEditor.apply();
                } else {
                    activity.alwaysOnCheckBox.setChecked(false);
                    activity.prefsEditor.putBoolean("CheckBoxisChecked", isChecked);
                    activity.prefsEditor.apply();
                }

                break;

            case 1:
                if (activity.singleTapCheckBox.isChecked()) {
                    activity.singleTapCheckBox.setChecked(true);
                    activity.prefsEditor.putBoolean("SingletapChecked", isChecked);
                    activity.prefsEditor.apply();
                } else {
                    activity.singleTapCheckBox.setChecked(false);
                    activity.prefsEditor.putBoolean("SingletapChecked", isChecked);
                    activity.prefsEditor.apply();
                }

                break;


            default:
                if (activity.enableSwitch.isChecked()) {

                    // The overlay permission exists from API 23; below it switching on goes ahead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        // Without the permission, a non-cancelable dialog offers the settings
                        // screen (OverlayPermissionClickListener kind 0) or cancel (kind 1); the
                        // switch is then put back off so it never shows on while the permission is
                        // missing.
                        if (!Settings.canDrawOverlays(activity.getApplicationContext())) {
                            // Ask for the overlay permission.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
                                builder.setTitle(R.string.permission_req);
                                builder.setMessage(R.string.permission_desc);
                                builder.setCancelable(false);
                                builder.setPositiveButton(R.string.ok_btn, new OverlayPermissionClickListener(activity, 0));
                                builder.setNegativeButton(R.string.cancel_btn, new OverlayPermissionClickListener(activity, 1));
                                builder.create().show();
                            }

                            activity.fadeOut( activity.findViewById(R.id.selected_lyt) );
                            activity.enableSwitch.setChecked(false);
                            return;
                        }
                    }

                        // The switch is already checked here, so this call fires no change
                        // callback.
                        activity.enableSwitch.setChecked(true);

                        View hiddenInfoLayout = activity.allInOneLayout;

                        // Shrinks the info layout from its current height to 0 over 400 ms with
                        // deceleration, each animated value going to a ViewUpdateListener built
                        // with that view.
                        ValueAnimator heightAnim = ValueAnimator.ofInt(hiddenInfoLayout.getHeight(), 0);
                        heightAnim.setInterpolator(new DecelerateInterpolator());
                        heightAnim.addUpdateListener(new ViewUpdateListener(hiddenInfoLayout, 8));
                        heightAnim.setInterpolator(new DecelerateInterpolator());
                        heightAnim.setDuration(400);
                        heightAnim.start();

                        activity.prefsEditor.putBoolean("isChecked", isChecked);
                        activity.prefsEditor.apply();

                        activity.fadeIn( activity.findViewById(R.id.selected_lyt) );

                        // interstitialPending is the flag BlackScreenClickListener checks on exit,
                        // so leaving after switching on goes through the interstitial path.
                        activity.interstitialPending = true;
                        BlackWallpaperApplication.instance.interstitialLoading = true;
                        com.bumptech.glide.AnalyticsLogger.logEvent("Black Screen", "Navigation", "Start");

                        // Service start by API level: 26 and up with the permission uses
                        // startForegroundService, 23 to 25 with the permission uses startService,
                        // and below 23 startService runs with no permission check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(activity)) {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                activity.startForegroundService(new Intent(activity, ForegroundService.class));
                            } else {
                                activity.startService(new Intent(activity, ForegroundService.class));
                            }

                        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            activity.startService(new Intent(activity, ForegroundService.class));
                        }

                } else {
                    activity.enableSwitch.setChecked(false);

                    View hiddenInfoLayout = activity.allInOneLayout;
                    // If the layout is 0 px high after switching on and carousal_height resolves
                    // to 300 px, the animation runs from 0 to 300 over 500 ms; the view is made
                    // visible first so the growth can be seen.
                    final int carousalHeight = (int) activity.getResources().getDimension(R.dimen.carousal_height);
                    final int startHeight = hiddenInfoLayout.getHeight();

                    hiddenInfoLayout.setVisibility(View.VISIBLE);
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, carousalHeight);
                    valueAnimator.addUpdateListener(new LayoutUpdateListener(2, activity, hiddenInfoLayout));
                    valueAnimator.setInterpolator(new DecelerateInterpolator());
                    valueAnimator.setDuration(500);
                    valueAnimator.start();

                    activity.prefsEditor.putBoolean("isChecked", isChecked);

                    activity.fadeOut( activity.findViewById(R.id.selected_lyt) );

                    activity.prefsEditor.apply();

                    activity.stopBlackScreenService();

                } break;
        }
    }
}
