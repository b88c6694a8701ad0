package app.wallpaper.ui;

/**
 * The screen that hosts a WallpaperPagerAdapter (the pager asks it for the next page).
 */
public interface WallpaperCallback {
}
