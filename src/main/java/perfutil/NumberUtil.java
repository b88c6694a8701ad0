package perfutil;

/** Number conversions. */
public final class NumberUtil {
    private NumberUtil() {
    }

    /** Narrows to int, clamping at the int range. */
    public static int toInt(long value) {
        // For example, 3000000000L gives 2147483647 instead of wrapping to a negative.
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }
}
