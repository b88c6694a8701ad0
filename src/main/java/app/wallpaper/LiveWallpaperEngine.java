/*
 * A wallpaper engine that redraws one centred bitmap while visible and fetches a new wallpaper
 * once the configured change interval has passed. onCreate reads the interval and the starting
 * image path from preferences. Outside preview, it also broadcasts to MyBroadcastReceiver.
 * loadBitmap asks Glide for a screen-sized, centre-cropped bitmap, and loadNextWallpaper requests
 * the next wallpaper through RequestHelper. drawFrame reposts drawRunnable on the handler every
 * 100 ms while mVisible is true. The hide, surface-destroyed and destroy callbacks stop this loop
 * by removing that callback.
 */
package app.wallpaper;

import network.NetworkChecker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import ads.PrefsHelper;

import animation.TaskRunnable;

import app.listeners.BitmapTargetListener;

import dark.black.live.wallpapers.Api.AppConstants;
import dark.black.live.wallpapers.Api.RequestHelper;
import dark.black.live.wallpapers.AutoWallpaperEngine.AutoWallpaperChanger;
import dark.black.live.wallpapers.MyBroadcastReceiver;

import com.bumptech.glide.request.RequestOptions;

import network.ActionCallback;

import java.util.Calendar;

public final class LiveWallpaperEngine extends WallpaperService.Engine {
    /**
     * The owning service. It also holds lastChangeTime and the static isRunning flag used below.
     */
    public final AutoWallpaperChanger changer;
    /**
     * The image path passed to Glide. When it is empty, a new wallpaper is requested instead.
     */
    public String currentPath;
    public final TaskRunnable drawRunnable;
    /**
     * Set when the change interval has elapsed since the last change, and also set inside
     * drawFrame when its frame-count check passes.
     */
    public boolean frameReady;
    public final Handler handler;
    public PrefsHelper prefs;
    public Canvas canvas;
    public Bitmap bitmap;
    public boolean mVisible = false;
    /**
     * Compared in drawFrame against changeIntervalMs / 100 and reset to 0 there.
     */
    public int ShowFrame = 0;
    public int ScreenHeight = 0;
    public int ScreenWidth = 0;
    /**
     * Stays 1000 ms until onCreate or onVisibilityChanged reads the configured value from
     * UPDATE_INTERVALS_MILLIS.
     */
    public long changeIntervalMs = 1000;


    /**
     * changer.super() binds this inner Engine to its enclosing WallpaperService. getRealMetrics
     * gives the full display size, including system bars, which is later used to centre and size
     * the bitmap.
     */
    public LiveWallpaperEngine(AutoWallpaperChanger changer) {
        changer.super();
        this.changer = changer;
        handler = new Handler();
        drawRunnable = new TaskRunnable(this, 24);
        WindowManager wm = (WindowManager) changer.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(displayMetrics);
        ScreenWidth = displayMetrics.widthPixels;
        ScreenHeight = displayMetrics.heightPixels;
        prefs = PrefsHelper.getInstance(changer);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // Any non-preview engine marks the changer as running, whether it is being shown or
        // hidden.
        if (!isPreview()) {
            AutoWallpaperChanger.isRunning = true;
        }
        mVisible = visible;
        if (visible) {
            if (isPreview()) {
                try {
                    // If the stored index is out of range, the exception is caught and the
                    // previous interval is kept. onCreate instead falls back to index 5.
                    changeIntervalMs = AppConstants.UPDATE_INTERVALS_MILLIS[prefs.getIntervalIndex()];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    changeIntervalMs = AppConstants.UPDATE_INTERVALS_MILLIS[prefs.getIntervalIndex()];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            drawFrame();

            long currentTime = Calendar.getInstance()
                    .getTimeInMillis();
            // A value of 0 means lastChangeTime has not been loaded yet, so it is read from the
            // Last_Auto_Change_Time preference, which also defaults to 0.
            if (changer.lastChangeTime == 0)
                changer.lastChangeTime = PrefsHelper.getInstance(changer.getApplicationContext())
                        .preferences.getLong("Last_Auto_Change_Time", 0L);
            // Example: with lastChangeTime 1,000,000, now 4,700,000 and an interval of 3,600,000,
            // the difference is 3,700,000, which is more than the interval, so a new wallpaper is
            // loaded.
            if ((currentTime - changer.lastChangeTime) > changeIntervalMs) {
                frameReady = true;
            } else {
                frameReady = false;
            }
            isPreview();
            if (frameReady) {
                loadNextWallpaper();
            }
        } else {
            // When hidden, any pending drawRunnable is removed so the redraw loop stops.
            if ((handler != null) && (drawRunnable != null)) {
                handler.removeCallbacks(drawRunnable);
            }
        }
    }

    @Override
    public final Bundle onCommand(String action, int x, int y, int z, Bundle extras,
                            boolean response) {
        // Returns the extras unchanged because no wallpaper command is handled.
        return extras;
    }


    @Override
    public final void onCreate(SurfaceHolder holder) {
        super.onCreate(holder);
        prefs = PrefsHelper.getInstance(changer);
        if (!isPreview()) {
            AutoWallpaperChanger.isRunning = true;
        }
        if (isPreview()) {
            try {
                changeIntervalMs = AppConstants.UPDATE_INTERVALS_MILLIS[prefs.getIntervalIndex()];
            } catch (Exception e) {
                e.printStackTrace();
                // If the stored index is invalid, the interval at index 5 is used instead.
                changeIntervalMs = AppConstants.UPDATE_INTERVALS_MILLIS[5];
            }
        } else {
            try {
                changeIntervalMs = AppConstants.UPDATE_INTERVALS_MILLIS[prefs.getIntervalIndex()];
            } catch (Exception e) {
                e.printStackTrace();
                changeIntervalMs = AppConstants.UPDATE_INTERVALS_MILLIS[5];
            }
        }
        // Preview always starts from the saved AUTO_WALL_TEMP image. Outside preview, that image
        // is used only when auto-change is turned off; otherwise the path is cleared so a fresh
        // wallpaper is fetched.
        if (isPreview()) {
            currentPath = prefs.preferences.getString("AUTO_WALL_TEMP", "");
        } else {
            if (!prefs.isAutoWallpaperEnabled()) {
                currentPath = prefs.preferences.getString("AUTO_WALL_TEMP", "");
            } else {
                currentPath = "";
            }
            // Paired with setEngineActive(false) in onDestroy.
            prefs.setEngineActive(true);
            // The changer is on: start the background chain (receiver, worker, alarm).
            changer.sendBroadcast(new Intent(changer, MyBroadcastReceiver.class));
        }
        // A stored path is loaded directly through Glide; otherwise the next wallpaper is
        // requested.
        if (!TextUtils.isEmpty(currentPath)) {
            loadBitmap(currentPath);
        } else {
            loadNextWallpaper();
        }


    }

    @Override
    public final void onSurfaceChanged(SurfaceHolder holder, int format, int width,
                                 int height) {
        // Redraws at once. width and height are not used, because positioning relies on
        // ScreenWidth and ScreenHeight.
        drawFrame();
    }

    @Override
    public final void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        // mVisible is cleared before the callback is removed, so a drawFrame call that is already
        // running will not post the runnable again.
        mVisible = false;
        if ((handler != null) && (drawRunnable != null)) {
            handler.removeCallbacks(drawRunnable);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the non-preview engine clears isRunning and the engine-active flag, so closing a
        // preview leaves the real changer marked as running.
        if (!isPreview()) {
            AutoWallpaperChanger.isRunning = false;
            if (prefs != null) prefs.setEngineActive(false);
        }
        mVisible = false;
        if ((handler != null) && (drawRunnable != null)) {
            handler.removeCallbacks(drawRunnable);
        }
        // The bitmap and canvas references are dropped once the redraw loop has been stopped.
        bitmap = null;
        canvas = null;

    }


    /**
     * Clears the surface, draws bitmap if present, and then schedules the next frame.
     */
    public final void drawFrame() {
        // If lockCanvas returns null, drawColor throws, the exception is caught and printed, and
        // the finally block skips unlockCanvasAndPost.
        final SurfaceHolder holder = getSurfaceHolder();

        canvas = null;
        try {
            canvas = holder.lockCanvas();
            // The surface is cleared to transparent first, so parts of the previous frame do not
            // show around a smaller bitmap.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (bitmap != null) {
                Paint paint = new Paint();
                paint.setColor(Color.BLACK);
                // Example: with changeIntervalMs at 60,000, the value is 600; when ShowFrame is 0
                // the difference is 600, which is not below 10, so the full-alpha branch below is
                // used. The first branch runs only when the difference falls under 10, for
                // instance with intervals shorter than 1,000 ms.
                if ((changeIntervalMs / 100) - ShowFrame < 10) {
                    ShowFrame = 0;
                    frameReady = true;

                    // Bitmaps shorter than the screen height minus 20 px are centred vertically,
                    // and taller ones are placed at the top. Example: on a 1080x2340 screen, a
                    // 1080x1200 bitmap is drawn at y = 1170 - 600 = 570. The x offset always
                    // centres the bitmap and becomes negative when the bitmap is wider than the
                    // screen.
                    if (bitmap.getHeight() < ScreenHeight - 20) {
                        canvas.drawBitmap(bitmap, (ScreenWidth / 2) - (bitmap.getWidth() / 2), (ScreenHeight / 2) - (bitmap.getHeight() / 2), paint);
                    } else {
                        canvas.drawBitmap(bitmap, (ScreenWidth / 2) - (bitmap.getWidth() / 2), 0, paint);
                    }
                } else {
                    paint.setAlpha(255);
                    if (bitmap.getHeight() < ScreenHeight - 20) {
                        canvas.drawBitmap(bitmap, (ScreenWidth / 2) - (bitmap.getWidth() / 2), (ScreenHeight / 2) - (bitmap.getHeight() / 2), paint);
                    } else {
                        canvas.drawBitmap(bitmap, (ScreenWidth / 2) - (bitmap.getWidth() / 2), 0, paint);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        } finally {
            // Every canvas that was locked must be unlocked and posted, or the surface stays
            // locked and nothing further can be drawn.
            try {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // redraw every 100 ms while visible
        if ((handler != null) && (drawRunnable != null)) {
            // The callback is removed before it is reposted, so calls from visibility or surface
            // changes do not pile up extra pending redraws on top of the loop.
            handler.removeCallbacks(drawRunnable);
            if (mVisible) {
                handler.postDelayed(drawRunnable, 100);
            }

        }
    }

    /**
     * In preview, only currentPath is reloaded. Otherwise a request is sent only when the network
     * is available, and an ActionCallback bound to this engine handles the response. With no
     * network, nothing is requested and the current bitmap stays.
     */
    public final void loadNextWallpaper() {
        if (isPreview()) {
            loadBitmap(currentPath);
            return;
        }
        if (NetworkChecker.isNetworkAvailable(changer)) {
            RequestHelper.sendAutoChangerRequest(changer, new ActionCallback(this, 22));
        }
    }

    /**
     * A ScreenWidth of 0 means the display metrics are missing, so they are read again before the
     * request is sized.
     */
    public final void loadBitmap(String mFullPath) {
        if (ScreenWidth == 0) {
            WindowManager wm = (WindowManager) changer.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(displayMetrics);
            ScreenWidth = displayMetrics.widthPixels;
            ScreenHeight = displayMetrics.heightPixels;
        }


        // Glide decodes the image as a Bitmap sized to the screen and centre-cropped. The result
        // arrives asynchronously at a BitmapTargetListener bound to this engine.
        com.bumptech.glide.RequestBuilder bit =
                (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(changer.getApplicationContext()).asBitmap()
                        .load(mFullPath)
                        .apply(new RequestOptions().override(ScreenWidth, ScreenHeight)).centerCrop();
        bit.into(new BitmapTargetListener(this, 2));


    }
}
