package engine;

import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

import dark.black.live.wallpapers.LiveWall.VideoWallpaperService;

/**
 * Engine of the video live wallpaper: plays the saved video (prefs VIDEOWALLPATH) muted and looping
 * on the wallpaper's surface with a MediaPlayer, paused while the wallpaper is hidden. A video saved
 * while it runs is picked up the next time the wallpaper becomes visible.
 */
public final class VideoEngine extends WallpaperService.Engine {
    public final VideoWallpaperService service;
    public MediaPlayer player;
    public String playing;

    public VideoEngine(VideoWallpaperService service) {
        // Engine is an inner class of WallpaperService, so it needs the service instance.
        service.super();
        this.service = service;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        play(holder);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (!visible) {
            if (player != null) {
                player.pause();
            }
        } else if (player == null || !service.settings.getWallpaperName().equals(playing)) {
            // Rebuilds when no player exists or the saved path changed. Otherwise the paused
            // player resumes.
            play(getSurfaceHolder());
        } else {
            player.start();
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        release();
        super.onSurfaceDestroyed(holder);
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    public void play(SurfaceHolder holder) {
        release();
        playing = service.settings.getWallpaperName();
        player = new MediaPlayer();
        // The surface is set before prepare, which blocks this thread until the file is ready.
        player.setSurface(holder.getSurface());
        try {
            player.setDataSource(playing);
            player.setLooping(true);
            player.setVolume(0f, 0f);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            // On failure the trace is printed and the player stays assigned, so release still
            // frees it.
            e.printStackTrace();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
