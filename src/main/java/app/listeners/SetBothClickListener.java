/*
 * Forwards a view click to the static SetBothActivity.applyWallpaper for the activity this
 * listener was built with.
 */
package app.listeners;

import android.view.View;

import dark.black.live.wallpapers.Activity.SetBothActivity;

public final class SetBothClickListener implements View.OnClickListener {
    public final int mode;
    public final SetBothActivity activity;

    @Override
    public void onClick(View v) {
        // The mode is inverted before the call: mode 0 sends 1, and any other mode sends 0.
        switch (mode) {
            case 0: {
                SetBothActivity.applyWallpaper(activity, 1);
                return;
            }
            default: {
                SetBothActivity.applyWallpaper(activity, 0);
                return;
            }
        }
    }

    public SetBothClickListener(final SetBothActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
