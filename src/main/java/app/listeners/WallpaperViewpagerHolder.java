package app.listeners;

import dark.black.live.wallpapers.Activity.ViewpagerWallpaperActivity;

/**
 * Holds a reference to the wallpaper pager screen for result callbacks; it keeps no other state.
 */
public final class WallpaperViewpagerHolder implements interfaces.ResultListener {
    public final ViewpagerWallpaperActivity activity;

    public WallpaperViewpagerHolder(ViewpagerWallpaperActivity viewpagerWallpaperActivity) {
        this.activity = viewpagerWallpaperActivity;
    }
}
