package app.gauge;

import android.os.Process;

import metrics.CpuReading;

import perfutil.Stopwatch;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/** Collects readings of this process's CPU time for a session. */
public final class CpuCollector {
    /**
     * A concurrent queue, so it can be shared between threads without locking.
     */
    public final ConcurrentLinkedQueue samples = new ConcurrentLinkedQueue();

    /** Null for a null session. */
    public final CpuReading createSample(Stopwatch session) {
        if (session == null) {
            return null;
        }
        // getElapsedCpuTime is in milliseconds; for example, 1500 ms becomes 1,500,000 µs.
        long cpuMicros = TimeUnit.MILLISECONDS.toMicros(Process.getElapsedCpuTime());
        // The timestamp is the session's start plus the time elapsed since, both in microseconds.
        return new CpuReading(session.startMicros + session.elapsedMicros(), cpuMicros);
    }
}
