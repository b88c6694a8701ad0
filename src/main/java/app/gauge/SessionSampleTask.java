/*
 * A Runnable that asks a CpuCollector for a CPU reading for the given session and appends the
 * reading to the collector's samples queue. A null reading is not queued.
 */
package app.gauge;

import metrics.CpuReading;

import perfutil.Stopwatch;

public final class SessionSampleTask implements Runnable {
    public final int kind;
    public final CpuCollector collector;
    public final Stopwatch session;

    public SessionSampleTask(CpuCollector collector, Stopwatch session, int kind) {
        this.kind = kind;
        this.collector = collector;
        this.session = session;
    }

    @Override
    public final void run() {
        // kind is stored but does not change the behaviour here, because case 0 and default run
        // the same code.
        switch (this.kind) {
            case 0: {
                CpuCollector collector = this.collector;
                CpuReading sample = collector.createSample(this.session);
                if (sample != null) {
                    collector.samples.add(sample);
                    return;
                }
                return;
            }
            default: {
                CpuCollector collector = this.collector;
                CpuReading sample = collector.createSample(this.session);
                if (sample != null) {
                    collector.samples.add(sample);
                    return;
                }
                return;
            }
        }
    }
}
