package com.google.android.material.datepicker;

import android.view.View;

import app.home.WallpaperPagerAdapter;
import dark.black.live.wallpapers.Activity.ViewpagerWallpaperActivity;

/**
 * App code (not part of the Material library, although it sits in its package): a tap on a
 * pager page; mode 1 scrolls the tapped page to the centre.
 */
public final class PageCenterClickListener implements View.OnClickListener {
    public final WallpaperPagerAdapter adapter;
    public final int position;
    public final int mode;

    /**
     * position is the adapter position of the tapped page. mode picks the action, and only 1 does
     * anything.
     */
    public PageCenterClickListener(WallpaperPagerAdapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a ViewpagerWallpaperActivity for this cast. Taps in other
        // modes are ignored.
        if (mode == 1) {
            ((ViewpagerWallpaperActivity) adapter.context).picker.smoothScrollToPosition(position);
        }
    }
}
