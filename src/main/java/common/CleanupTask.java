package common;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference that is queued for cleanup once its object is collected. */
public class CleanupTask extends WeakReference<Object> {
    /**
     * Once the referent is collected, this reference is put on queue for removal.
     */
    public CleanupTask(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
