/*
 * A Runnable that MemoryGaugeManager schedules at a fixed rate. Each run asks the collector for a
 * memory reading based on the session clock and appends the reading to the collector's samples
 * queue. Both kind branches do the same work, so kind does not change the behaviour.
 */
package app.gauge;

import metrics.MemoryReading;

import perfutil.Stopwatch;

public final class MemorySampleTask implements Runnable {
    public final int kind;
    public final MemoryGaugeManager collector;
    public final Stopwatch session;

    public MemorySampleTask(MemoryGaugeManager memoryGaugeManager, Stopwatch session, int kind) {
        this.kind = kind;
        this.collector = memoryGaugeManager;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MemoryGaugeManager memoryGaugeManager = this.collector;
                MemoryReading sample = memoryGaugeManager.createSample(this.session);
                // A null reading is skipped because ConcurrentLinkedQueue rejects null elements by
                // throwing NullPointerException.
                if (sample != null) {
                    memoryGaugeManager.samples.add(sample);
                    return;
                }
                return;
            }
            default: {
                MemoryGaugeManager memoryGaugeManager = this.collector;
                MemoryReading sample = memoryGaugeManager.createSample(this.session);
                if (sample != null) {
                    memoryGaugeManager.samples.add(sample);
                    return;
                }
                return;
            }
        }
    }
}
