package com.google.android.material.datepicker;

import dark.black.live.wallpapers.Activity.MainActivity;

/**
 * A step posted on the main screen, chosen by its selector: 1 switches to the bottom bar tab
 * {@code value}. App code, not part of the Material library, although it sits in its package.
 */
public final class TabSwitchRunnable implements Runnable {
    public final MainActivity activity;
    public final int value;
    public final int selector;

    public TabSwitchRunnable(MainActivity activity, int value, int selector) {
        this.activity = activity;
        this.value = value;
        this.selector = selector;
    }

    @Override
    public void run() {
        // Selectors other than 1 do nothing.
        switch (selector) {
            case 1: // MainActivity.scheduleTabSwitch: "view all" of the home screen
                // value is a tab id, not an index. If the bar does not exist yet, the switch is
                // skipped.
                if (activity.bottomBar != null) {
                    activity.bottomBar.selectTabById(value, true);
                }
                break;
            default:
                break;
        }
    }
}
