package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this API 36 class, which the SDK 35 android-all jar
 * lacks; this empty test-scope class lets the shadow load, so tests use Robolectric's own WallpaperManager.
 */
public final class WallpaperDescription {
}
