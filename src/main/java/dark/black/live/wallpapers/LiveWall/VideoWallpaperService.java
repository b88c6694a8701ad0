/*
 * Android live-wallpaper service that keeps the preference helper and a saved wallpaper name from
 * startup, and builds a VideoEngine with this service whenever the system asks for an engine.
 */
package dark.black.live.wallpapers.LiveWall;

import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import ads.PrefsHelper;

import engine.VideoEngine;

public class VideoWallpaperService extends WallpaperService {

    public PrefsHelper settings;
    public String wallpaperName;

    @Override
    public void onCreate() {
        super.onCreate();
        // Android runs onCreate before it requests any engine, so these public fields are filled
        // by the time a VideoEngine can read them.
        settings = PrefsHelper.getInstance(this);
        wallpaperName = settings.getWallpaperName();
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Only delegates, so the restart mode is the WallpaperService default.
        return super.onStartCommand(intent, flags, startId);
    }
}
