/*
 * Subclasses supply create(). obtain hands out a queued object first and creates one only when the
 * queue is empty. offer queues returned objects while fewer than 20 are held and drops the rest.
 * No method is synchronized.
 */
package keys;

import bitmaps.Poolable;

import java.util.ArrayDeque;
import java.util.Queue;

/** Reuses up to 20 offered objects before creating new ones. */
public abstract class BasePool {
    private final Queue queue = new ArrayDeque();

    protected abstract Poolable create();

    public Poolable obtain() {
        Poolable result = (Poolable) queue.poll();
        return result != null ? result : create();
    }

    public void offer(Poolable poolable) {
        if (queue.size() < 20) {
            queue.offer(poolable);
        }
    }
}
