/*
 * A Glide target that applies a downloaded bitmap as the system wallpaper and then schedules the
 * next change. When the bitmap arrives, screenTarget selects home (0), lock (1) or both (2)
 * through WallpaperSetter on API 24 and later, while older versions use setBitmap. It then sets an
 * exact RTC_WAKEUP alarm that broadcasts to MyBroadcastReceiver after the configured interval.
 * Finally it clears the worker's prefs, context and current wallpaper.
 */
package app.wallpaper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import dark.black.live.wallpapers.Api.AppConstants;
import dark.black.live.wallpapers.AutoWallpaperEngine.BackupWorker;
import dark.black.live.wallpapers.MyBroadcastReceiver;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class WallpaperTarget extends CustomTarget {
    public final BackupWorker worker;
    public final WallpaperManager wallpaperManager;
    public final int screenTarget;

    public WallpaperTarget(BackupWorker backupWorker, WallpaperManager wallpaperManager, int screenTarget, String source) {
        super();
        this.worker = backupWorker;
        this.wallpaperManager = wallpaperManager;
        this.screenTarget = screenTarget;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        try {
            WallpaperManager wallpaperManager = this.wallpaperManager;
            // This return exits the whole method, so a missing WallpaperManager also skips the
            // alarm and the worker cleanup.
            if (wallpaperManager == null) {
                return;
            }
            int screenTarget = this.screenTarget;
            // A screenTarget other than 0, 1 or 2 sets no wallpaper, but the alarm is still
            // scheduled.
            if (screenTarget == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    com.google.android.gms.ads.internal.util.WallpaperSetter.setHomeScreen(wallpaperManager, bitmap);
                } else {
                    // Before API 24 there is no per-screen setting, so all three targets go
                    // through setBitmap.
                    wallpaperManager.setBitmap(bitmap);
                }
            } else if (screenTarget == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    com.google.android.gms.ads.internal.util.WallpaperSetter.setLockScreen(wallpaperManager, bitmap);
                } else {
                    wallpaperManager.setBitmap(bitmap);
                }
            } else if (screenTarget == 2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    com.google.android.gms.ads.internal.util.WallpaperSetter.setHomeAndLockScreen(wallpaperManager, bitmap);
                } else {
                    wallpaperManager.setBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            // A failure while setting the wallpaper is printed and does not stop the rescheduling
            // below.
            e.printStackTrace();
        }
        BackupWorker backupWorker = this.worker;
        try {
            // The stored index selects the delay from UPDATE_INTERVALS_MILLIS. An out-of-range
            // index, or a worker whose prefs are already null, throws, is caught, and leaves no
            // alarm set.
            int intervalIndex = backupWorker.prefs.getIntervalIndex();
            long intervalMs = AppConstants.UPDATE_INTERVALS_MILLIS[intervalIndex];
            AlarmManager alarmManager = (AlarmManager) backupWorker.context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(backupWorker.context, MyBroadcastReceiver.class);
            // API 31+ requires an explicit mutability flag
            PendingIntent broadcast = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getBroadcast(backupWorker.getApplicationContext(), 234324243, intent, PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(backupWorker.getApplicationContext(), 234324243, intent, 0);
            // The request code and Intent are the same on every call, so each call replaces the
            // pending alarm instead of adding another one.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalMs, broadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This cleanup runs whether or not the alarm was set. Afterwards the worker no longer
        // holds prefs, context or the current wallpaper.
        backupWorker.prefs = null;
        backupWorker.context = null;
        backupWorker.currentWallpaper = null;
    }
}
