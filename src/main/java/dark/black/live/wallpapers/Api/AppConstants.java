/*
 * Holds static constants for the bitmap config, wallpaper targets and update intervals, plus two
 * mutable static ints.
 */
package dark.black.live.wallpapers.Api;

import android.graphics.Bitmap;

public abstract class AppConstants {
    public static final Bitmap.Config BITMAP_CONFIG_DEPRECATED = Bitmap.Config.ARGB_8888;
    public static final String[] WALLPAPER_TARGETS = new String[]{"Home", "Lock", "Both"};
    /**
     * The values are 1, 2, 4, 6, 12 and 24 hours, in milliseconds.
     */
    public static final long[] UPDATE_INTERVALS_MILLIS = new long[]{3600000, 7200000, 14400000, 21600000, 43200000, 86400000};
    public static int DEFAULT_COUNT = 4;
    public static int thumbType;

}
