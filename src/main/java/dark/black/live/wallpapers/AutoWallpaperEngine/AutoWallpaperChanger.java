/*
 * Live wallpaper service that hands out a LiveWallpaperEngine built around itself; its lifecycle
 * overrides add nothing beyond the superclass.
 */
package dark.black.live.wallpapers.AutoWallpaperEngine;

import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import app.wallpaper.LiveWallpaperEngine;

public class AutoWallpaperChanger extends WallpaperService {
    public long lastChangeTime = 0;
    public static boolean isRunning=false;
    @Override
    public final void onCreate() {
        super.onCreate();

    }

    @Override
    public final Engine onCreateEngine() {
        // The system may ask for several engines, for example a preview and the active wallpaper,
        // and each call builds a new one.
        return new LiveWallpaperEngine(AutoWallpaperChanger.this);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }
}
