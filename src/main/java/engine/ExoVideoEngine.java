package engine;

import android.content.Context;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import java.io.File;

import dark.black.live.wallpapers.LiveWall.ExoVideoWallService;

/**
 * Engine of the ExoPlayer video live wallpaper: plays the saved video (prefs VIDEOWALLPATH) muted
 * and looping on the wallpaper's surface, paused while the wallpaper is hidden, and marks the
 * service as running while it lives. A video saved while it runs is picked up the next time the
 * wallpaper becomes visible.
 */
public final class ExoVideoEngine extends WallpaperService.Engine {
    public final ExoVideoWallService service;
    public final Context context;
    public ExoPlayer player;
    public String playing;

    public ExoVideoEngine(ExoVideoWallService service, Context context) {
        // Engine is an inner class of WallpaperService, so it is built on the service instance.
        service.super();
        this.service = service;
        this.context = context;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // Cleared only in onDestroy, so it stays true while the surface is recreated.
        ExoVideoWallService.isRunning = true;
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
            // Reached when no player exists or the saved path changed since play. Otherwise the
            // player just resumes.
            play(getSurfaceHolder());
        } else {
            player.play();
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        // Released before super, so the player stops writing to the surface being destroyed.
        release();
        super.onSurfaceDestroyed(holder);
    }

    @Override
    public void onDestroy() {
        release();
        ExoVideoWallService.isRunning = false;
        super.onDestroy();
    }

    public void play(SurfaceHolder holder) {
        // Any old player is released first, so only one player holds the surface.
        release();
        playing = service.settings.getWallpaperName();
        player = new ExoPlayer.Builder(context).build();
        player.setVideoSurface(holder.getSurface());
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(playing))));
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setVolume(0f);
        player.prepare();
        player.play();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
