package common;

import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps weak references to active objects and drops each once it is collected (TaskRunnable 2). */
public final class ReferenceCleaner {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    /**
     * Keeping each CleanupTask in this set keeps the reference reachable, so it is still enqueued
     * once its referent is collected.
     */
    public final Set<CleanupTask> active = ConcurrentHashMap.newKeySet();

    /**
     * Removing a task that is not in the set does nothing.
     */
    public void cleanUp(CleanupTask task) {
        active.remove(task);
    }
}
