package androidx.room.util;

/**
 * Small analytics helpers of the ad listeners. App code, not part of Room, although it sits in its
 * package.
 */
public final class AnalyticsHelpers {
    /** Logs an ad event whose label is {@code prefix} followed by {@code value} (e.g. a click time). */
    public static void logAdEvent(String prefix, String value, String category, String action) {
        // The argument order changes here: category and action go first, and the label is prefix
        // plus value.
        com.bumptech.glide.AnalyticsLogger.logAdEvent(category, action, prefix + value);
    }

    /** {@code text} followed by {@code value}. */
    public static String concat(String text, long value) {
        // For example, concat("t", 42) gives "t42".
        return text + value;
    }
}
