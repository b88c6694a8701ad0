package perfutil;

import java.util.concurrent.TimeUnit;

/** Start time in wall-clock microseconds plus a monotonic clock for the time since. */
public class Stopwatch {
    /**
     * The wall clock is used only for the start stamp. Elapsed time uses nanoTime, which clock
     * changes do not shift.
     */
    public final long startMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    private final long startNanos = System.nanoTime();

    public long elapsedMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanos);
    }
}
