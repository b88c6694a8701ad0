/*
 * Handles three buttons on the settings screen. Mode 0 closes the screen. Mode 1 asks for
 * confirmation before clearing the cache. Any other mode asks before removing the wallpaper. Both
 * confirmations are non-cancelable AlertDialogs, so the user has to choose OK or Cancel. Each
 * answer goes to a SettingsDialogClickListener built with its own code, and each dialog gets a
 * DialogButtonColorListener so its buttons are recolored when it appears.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import dark.black.live.wallpapers.Activity.SettingsActivity;
import dark.black.live.wallpapers.R;

public final class SettingsClickListener implements View.OnClickListener {
  /**
   * 0 finish, 1 clear-cache prompt, any other value remove-wallpaper prompt.
   */
  public final int mode;
  public final SettingsActivity activity;

  public SettingsClickListener(SettingsActivity settingsActivity, int i) {
    this.mode = i;
    this.activity = settingsActivity;
  }

  @Override
  public final void onClick(final View view) {
    switch (this.mode) {
      case 0:
        this.activity.finish();
        break;
      case 1:
        SettingsActivity settingsActivity = this.activity;
        AlertDialog.Builder builder1 =
            new AlertDialog.Builder(settingsActivity, R.style.AlertDialogCustom);
        builder1.setCancelable(false);
        builder1.setMessage(settingsActivity.getString(R.string.clearCache));
        builder1.setTitle(settingsActivity.getString(R.string.clear_cache));
        // OK uses SettingsDialogClickListener code 7 and Cancel uses code 0; the work itself
        // happens in that listener.
        builder1.setPositiveButton(
            settingsActivity.getString(R.string.ok_btn),
            new SettingsDialogClickListener(settingsActivity, 7));
        builder1.setNegativeButton(
            settingsActivity.getString(R.string.cancel_btn),
            new SettingsDialogClickListener(settingsActivity, 0));
        // create comes before setOnShowListener so the listener is attached to the dialog instance
        // that show displays.
        AlertDialog alertDialog2 = builder1.create();
        alertDialog2.setOnShowListener(
            new DialogButtonColorListener(settingsActivity, alertDialog2, 0));
        alertDialog2.show();
        break;
      default:
        SettingsActivity settingsActivity2 = this.activity;
        AlertDialog.Builder builder11 =
            new AlertDialog.Builder(settingsActivity2, R.style.AlertDialogCustom);
        builder11.setCancelable(false);
        builder11.setMessage(settingsActivity2.getString(R.string.dlg_removewall));
        builder11.setTitle(settingsActivity2.getString(R.string.remove_wall));
        // The OK and Cancel buttons of this prompt use codes 5 and 6.
        builder11.setPositiveButton(
            settingsActivity2.getString(R.string.ok_btn),
            new SettingsDialogClickListener(settingsActivity2, 5));
        builder11.setNegativeButton(
            settingsActivity2.getString(R.string.cancel_btn),
            new SettingsDialogClickListener(settingsActivity2, 6));
        AlertDialog alertDialog21 = builder11.create();
        alertDialog21.setOnShowListener(
            new DialogButtonColorListener(settingsActivity2, alertDialog21, 2));
        alertDialog21.show();
        break;
    }
  }
}
