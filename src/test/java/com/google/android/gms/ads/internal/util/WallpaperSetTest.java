package com.google.android.gms.ads.internal.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Home, lock and both: the bitmap ends up on the chosen screens only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = WallpaperSetTest.Screens.class)
public class WallpaperSetTest {
    /**
     * Robolectric 4.18.1's own WallpaperManager shadow cannot load on SDK 35 (it names the API 36
     * class WallpaperDescription), so this one records which screen got which bitmap.
     */
    @Implements(WallpaperManager.class)
    public static class Screens {
        static final Map<Integer, Bitmap> shown = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) {
            for (int flag : new int[]{WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
                if ((which & flag) != 0) {
                    shown.put(flag, bitmap);
                }
            }
            return 1;
        }
    }

    @Test
    public void setsTheChosenScreens() throws Exception {
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        Bitmap home = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap lock = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap both = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        a_2.c(manager, home);
        assertSame(home, Screens.shown.get(WallpaperManager.FLAG_SYSTEM));
        assertNull(Screens.shown.get(WallpaperManager.FLAG_LOCK));

        a_2.g(manager, lock);
        assertSame(home, Screens.shown.get(WallpaperManager.FLAG_SYSTEM));
        assertSame(lock, Screens.shown.get(WallpaperManager.FLAG_LOCK));

        a_2.h(manager, both);
        assertSame(both, Screens.shown.get(WallpaperManager.FLAG_SYSTEM));
        assertSame(both, Screens.shown.get(WallpaperManager.FLAG_LOCK));
    }
}
