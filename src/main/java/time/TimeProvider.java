package time;

/** The current time in ms (when an ad was loaded, and how old it is now). */
public final class TimeProvider {
    /**
     * Wall-clock time, so it can jump when the device clock is changed.
     */
    public static long now() {
        return System.currentTimeMillis();
    }
}
