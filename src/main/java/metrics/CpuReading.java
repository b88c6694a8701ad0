package metrics;

/** CPU time (µs) this process had used at a moment (µs since the epoch). */
public final class CpuReading {
    public final long timestampMicros;
    public final long cpuTimeMicros;

    /**
     * Two readings give usage: 5,000 µs of CPU over 10,000 µs of wall time is 50%.
     */
    public CpuReading(long timestampMicros, long cpuTimeMicros) {
        this.timestampMicros = timestampMicros;
        this.cpuTimeMicros = cpuTimeMicros;
    }
}
