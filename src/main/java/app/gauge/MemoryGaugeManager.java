/*
 * Samples the app's used Java heap at a fixed rate and buffers the readings. startCollecting
 * schedules a MemorySampleTask on a single-thread executor. Each run of that task calls
 * createSample, which stamps the reading with the session clock and the used-heap size, and then
 * appends any non-null reading to the concurrent samples queue for other code to read.
 */
package app.gauge;

import firebase.perf.core.PerfLogger;

import metrics.MemoryReading;

import perfutil.DataUnit;
import perfutil.NumberUtil;
import perfutil.Stopwatch;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import proto.MessageBuilder;

public final class MemoryGaugeManager {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public ScheduledFuture collectionFuture;
    public long intervalMs;
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue samples;
    public final Runtime runtime;

    public MemoryGaugeManager() {
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.collectionFuture = null;
        // Stays -1 until startCollecting records a real interval.
        this.intervalMs = -1L;
        this.executor = newSingleThreadScheduledExecutor;
        this.samples = new ConcurrentLinkedQueue();
        this.runtime = runtime;
    }

    /**
     * The first sample is taken at once because the initial delay is 0. If the executor rejects
     * the task (for example after shutdown), the error is logged and collectionFuture keeps its
     * old value, although intervalMs has already been updated.
     */
    public final synchronized void startCollecting(long intervalMs, Stopwatch session) {
        this.intervalMs = intervalMs;
        try {
            this.collectionFuture = this.executor.scheduleAtFixedRate(new MemorySampleTask(this, session, 0), 0L, intervalMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            logger.warn("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public final MemoryReading createSample(Stopwatch session) {
        // A null session gives a null reading, which the sample task drops instead of queueing.
        if (session == null) {
            return null;
        }
        // The absolute timestamp is start plus elapsed time; for example, a start of 1,000,000 µs
        // plus 250 µs elapsed gives 1,000,250.
        long timestamp = session.elapsedMicros() + session.startMicros;
        MessageBuilder builder = MemoryReading.newBuilder();
        builder.ensureMutable();
        MemoryReading.setTimestampMicros((MemoryReading) builder.message, timestamp);
        // Used heap is total minus free memory. It is scaled from BYTES to KILOBYTES by the ratio
        // of their byteCount values, and NumberUtil.toInt then narrows the long to an int.
        DataUnit unit = DataUnit.BYTES;
        // used heap converted from bytes to kilobytes
        int usedKb = NumberUtil.toInt((this.runtime.totalMemory() - this.runtime.freeMemory()) * unit.byteCount / DataUnit.KILOBYTES.byteCount);
        builder.ensureMutable();
        MemoryReading.setUsedMemoryKb((MemoryReading) builder.message, usedKb);
        return (MemoryReading) builder.build();
    }
}
