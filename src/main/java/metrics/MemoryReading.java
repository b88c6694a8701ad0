/*
 * Heap sample message made through a MessageBuilder, with static setters that write the fields
 * straight onto a given reading.
 */
package metrics;

import proto.Message;
import proto.MessageBuilder;

/** Used heap (KB) at a moment (µs since the epoch). */
public final class MemoryReading extends Message {
    public long timestampMicros;
    public int usedMemoryKb;

    public static MessageBuilder newBuilder() {
        // Each call wraps a fresh reading whose timestamp and used memory both start at zero.
        return new MessageBuilder(new MemoryReading());
    }

    public static void setTimestampMicros(MemoryReading reading, long micros) {
        reading.timestampMicros = micros;
    }

    public static void setUsedMemoryKb(MemoryReading reading, int kb) {
        reading.usedMemoryKb = kb;
    }
}
