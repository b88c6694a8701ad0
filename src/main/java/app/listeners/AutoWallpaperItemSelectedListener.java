/*
 * The action given at construction picks the target field. The raw zero-based position is stored
 * with no range check, and onNothingSelected leaves whatever was stored last.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import dark.black.live.wallpapers.Activity.AutoWallpaperChangerActivity;

/**
 * Copies the chosen spinner position into the activity: action 0 sets autoTime, and any other value
 * sets screenType.
 */
public final class AutoWallpaperItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int action;
    public final AutoWallpaperChangerActivity activity;

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.action) {
            case 0:
                // Example: choosing the third entry of the spinner stores 2.
                this.activity.autoTime = i;
                return;
            default:
                this.activity.screenType = i;
                return;
        }
    }

    public AutoWallpaperItemSelectedListener(AutoWallpaperChangerActivity autoWallpaperChangerActivity, int i) {
        this.action = i;
        this.activity = autoWallpaperChangerActivity;
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
