/*
 * Wraps another OnCheckedChangeListener and forwards each check change to it unchanged, except
 * while the SwitchCompat's suppressListener flag is true, when the event is dropped.
 */
package app.wallpaper.ui;

import android.widget.CompoundButton;

import dark.black.live.wallpapers.Utility.SwitchCompat;

public final class GuardedCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchCompat switchView;
    public final CompoundButton.OnCheckedChangeListener delegate;

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView,
                                       final boolean isChecked) {
        // Read on every event, so setting the flag around a check change decides whether the
        // delegate hears it.
        if (switchView.suppressListener) {
            return;
        }

        delegate.onCheckedChanged(buttonView, isChecked);
    }

    public GuardedCheckedChangeListener(SwitchCompat switchView, CompoundButton.OnCheckedChangeListener delegate) {
        this.switchView = switchView;
        this.delegate = delegate;
    }
}
