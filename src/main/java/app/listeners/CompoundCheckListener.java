/*
 * Routes check changes from switches and chips to one of three behaviors, picked by an integer
 * mode fixed at construction; the stored callback is cast to whatever type that mode needs. Mode 0
 * passes the new state to SettingsActivity's notification setting. Mode 1 drives the black-screen
 * switch, which needs overlay permission before the foreground service can start. Any other mode
 * keeps a ChipGroup's selection in step. If the mode and the target type do not match, the first
 * check change throws ClassCastException.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.ChipGroup;

import dark.black.live.wallpapers.Activity.SettingsActivity;
import dark.black.live.wallpapers.ForegroundService;
import dark.black.live.wallpapers.R;

public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged: 0, 1, or any other value for the chip-group behavior.
     */
    public int mode;
    /**
     * Cast to SettingsActivity in modes 0 and 1 and to ChipGroup in every other mode; a ChipGroup
     * qualifies because every View implements KeyEvent.Callback.
     */
    public final KeyEvent.Callback target;

    public CompoundCheckListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    /**
     * Always uses mode 2, which lands in the default branch.
     */
    public CompoundCheckListener(ChipGroup chipGroup) {
        this(chipGroup, 2);
    }

    @Override
    public final void onCheckedChanged(final android.widget.CompoundButton compoundButton, final boolean z) {
        switch (mode) {
            case 0:
                SettingsActivity.setNotificationEnabled((SettingsActivity) target, z);
                break;
            case 1:
                // Branches on the switch's current state, not on z. When the switch reads
                // unchecked, the else branch below forces it off, stores z under isChecked through
                // the activity's editor, applies the edit and stops the foreground service.
                if (((SettingsActivity) target).blackScreenSwitch.isChecked()) {
                        // Without overlay permission (API 23 and up) the prompt is shown and the
                        // switch is forced back off, so the service never starts unapproved.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(((SettingsActivity) target).getApplicationContext())) {
                            SettingsActivity settingsActivity = (SettingsActivity) target;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(settingsActivity)) {
                                // The prompt cannot be cancelled, so it closes only through OK
                                // (SettingsDialogClickListener code 1) or Cancel (code 2).
                                AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity, R.style.AlertDialogCustom);
                                builder.setTitle(R.string.permission_req);
                                builder.setMessage(R.string.permission_desc);
                                builder.setCancelable(false);
                                builder.setPositiveButton(R.string.ok_btn, new SettingsDialogClickListener(settingsActivity, 1));
                                builder.setNegativeButton(R.string.cancel_btn, new SettingsDialogClickListener(settingsActivity, 2));
                                AlertDialog alertDialog = builder.create();
                                // Recolors the dialog buttons once it is shown.
                                alertDialog.setOnShowListener(new DialogButtonColorListener(settingsActivity, alertDialog, 1));
                                alertDialog.show();
                            }
                            ((SettingsActivity) target).blackScreenSwitch.setChecked(false);
                        } else {
                            ((SettingsActivity) target).blackScreenSwitch.setChecked(true);
                            ((SettingsActivity) target).prefsEditor.putBoolean("isChecked", z);
                            ((SettingsActivity) target).prefsEditor.apply();
                            // At this point permission is granted or not needed, and isChecked has
                            // already been saved, before the service is started.
                            SettingsActivity settingsActivity = (SettingsActivity) target;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (Settings.canDrawOverlays(settingsActivity)) {
                                    // From API 26, startForegroundService is used, which requires
                                    // ForegroundService to call startForeground soon after it
                                    // starts; earlier levels use a plain startService.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        settingsActivity.startForegroundService(new Intent(settingsActivity, ForegroundService.class));
                                    } else {
                                        settingsActivity.startService(new Intent(settingsActivity, ForegroundService.class));
                                    }
                                }
                            } else {
                                // Below API 23 the overlay permission is granted at install time,
                                // so the service starts with no check.
                                settingsActivity.startService(new Intent(settingsActivity, ForegroundService.class));
                            }
                        }
                } else {
                    ((SettingsActivity) target).blackScreenSwitch.setChecked(false);
                    ((SettingsActivity) target).prefsEditor.putBoolean("isChecked", z);
                    ((SettingsActivity) target).prefsEditor.apply();
                    ((SettingsActivity) target).stopForegroundService();
                }
                break;
            default:
                // Single selection in a chip group, through the group's public API: a required
                // selection keeps this chip checked, and checking a chip moves the selection to it.
                ChipGroup chipGroup = (ChipGroup) target;
                // Example: unchecking the only checked chip in a group that requires a selection
                // leaves getCheckedChipIds empty, so check selects that same chip again. In a
                // multi-select group with no requirement, nothing is done.
                if ((chipGroup.getCheckedChipIds().isEmpty() && chipGroup.isSelectionRequired())
                        || (z && chipGroup.isSingleSelection())) {
                    chipGroup.check(compoundButton.getId());
                }
                break;
        }
    }
}
