/*
 * Test stand-in for the device's WallpaperManager.clear(): Robolectric's WallpaperManager shadow keeps
 * its bitmaps when clear() is called; this one drops them, as a device goes back to its default
 * wallpaper. Use with @Config(shadows = ClearableWallpaperManager.class).
 */
package dark.black.live.wallpapers;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

/** Robolectric's WallpaperManager shadow with a clear() that removes the set bitmaps. */
@Implements(WallpaperManager.class)
public class ClearableWallpaperManager extends ShadowWallpaperManager {
    @Implementation
    protected void clear() {
        // Null for both the system and lock screens at once, in the same way clear() does on a
        // device.
        setBitmap(null, null, true, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
    }
}
