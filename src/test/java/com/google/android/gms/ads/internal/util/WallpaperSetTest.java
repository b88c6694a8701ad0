/*
 * Checks WallpaperSetter's three methods against Robolectric's WallpaperManager shadow by reading
 * back the bitmap stored for each screen flag. The steps run in order on one manager, so each
 * step's assertions also check that the earlier screens were left alone.
 */
package com.google.android.gms.ads.internal.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWallpaperManager;

/** Home, lock and both: the bitmap ends up on the chosen screens only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WallpaperSetTest {
    @Test
    public void setsTheChosenScreens() throws Exception {
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        ShadowWallpaperManager screens = shadowOf(manager);
        // Three distinct bitmaps let assertSame tell which call set which screen; their size does
        // not matter.
        Bitmap home = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap lock = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap both = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        WallpaperSetter.setHomeScreen(manager, home);
        assertSame(home, screens.getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Setting the home screen must leave the lock screen without any bitmap.
        assertNull(screens.getBitmap(WallpaperManager.FLAG_LOCK));

        WallpaperSetter.setLockScreen(manager, lock);
        // A lock-only set must keep the home bitmap from the first step.
        assertSame(home, screens.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertSame(lock, screens.getBitmap(WallpaperManager.FLAG_LOCK));

        WallpaperSetter.setHomeAndLockScreen(manager, both);
        // Both flags must now point at the same instance, replacing the earlier home and lock
        // bitmaps.
        assertSame(both, screens.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertSame(both, screens.getBitmap(WallpaperManager.FLAG_LOCK));
    }
}
