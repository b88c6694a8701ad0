/*
 * Colors the positive and negative buttons of an AlertDialog with the white color resource as the
 * dialog appears. All three mode branches do the same work, so the mode a caller passes has no
 * effect on the result.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import dark.black.live.wallpapers.Activity.SettingsActivity;
import dark.black.live.wallpapers.R;

public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    /**
     * Picks the branch in onShow; 0, 1 and any other value all give the same colors.
     */
    public final int mode;
    public final SettingsActivity activity;
    /**
     * The dialog whose buttons are recolored; onShow reads this field, not the DialogInterface it
     * receives.
     */
    public final AlertDialog dialog;

    public DialogButtonColorListener(SettingsActivity settingsActivity, AlertDialog alertDialog, int i) {
        this.mode = i;
        this.activity = settingsActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        // This runs from onShow because AlertDialog.getButton returns null until the dialog has
        // been created, which happens during its first show.
        switch (this.mode) {
            case 0:
                Button nbutton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                nbutton.setTextColor(activity.getResources().getColor(R.color.white));
                Button nbutton1 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                nbutton1.setTextColor(activity.getResources().getColor(R.color.white));
                break;
            case 1:
                Button pbutton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                pbutton.setTextColor(activity.getResources().getColor(R.color.white));
                Button nbutton2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                nbutton2.setTextColor(activity.getResources().getColor(R.color.white));
                break;
            default:
                Button pbutton2 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                pbutton2.setTextColor(activity.getResources().getColor(R.color.white));
                Button nbutton3 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                nbutton3.setTextColor(activity.getResources().getColor(R.color.white));
                break;
        }
    }
}
