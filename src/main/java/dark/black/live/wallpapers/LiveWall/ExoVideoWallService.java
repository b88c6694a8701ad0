/*
 * Android live-wallpaper service that loads a saved wallpaper name through PrefsHelper when it
 * starts and passes itself, twice, to a new ExoVideoEngine for each engine the system requests.
 */
package dark.black.live.wallpapers.LiveWall;

import android.service.wallpaper.WallpaperService;

import ads.PrefsHelper;

import engine.ExoVideoEngine;

public class ExoVideoWallService extends WallpaperService {
    public PrefsHelper settings;
    public String wallpaperName;
    public static boolean isRunning;

    @Override
    public void onCreate() {
        super.onCreate();
        // settings must be assigned before wallpaperName, because the name is read through it.
        settings = PrefsHelper.getInstance(this);
        wallpaperName = settings.getWallpaperName();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Both fields are cleared after the superclass teardown, so anything that reads them after
        // destruction gets null.
        settings = null;
        wallpaperName = null;
    }
    @Override
    public Engine onCreateEngine() {
        return new ExoVideoEngine(this, this);
    }
}
