package com.google.android.gms.ads.internal.util;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Sets a bitmap as the wallpaper of the home screen, the lock screen or both (Android 7+). App
 * code, not part of the ads SDK, although it sits in its package.
 */
public final class WallpaperSetter {
    /** Home screen. */
    public static void setHomeScreen(WallpaperManager manager, Bitmap bitmap) throws IOException {
        // A null crop hint uses the whole bitmap, and true allows the wallpaper to be backed up.
        // This four-argument form needs API 24.
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
    }

    /** Lock screen. */
    public static void setLockScreen(WallpaperManager manager, Bitmap bitmap) throws IOException {
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }

    /** Home and lock screen. */
    public static void setHomeAndLockScreen(WallpaperManager manager, Bitmap bitmap) throws IOException {
        // Both flags in one call apply the same bitmap to the home and lock screens together.
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
    }
}
