package app.wallpaper.ui;

/** Which wallpapers a list screen shows (passed as the "wallpaperType" argument). */
public enum WallpaperType {
    HOME, TRENDING, LIVE, PITCH_BLACK
}
