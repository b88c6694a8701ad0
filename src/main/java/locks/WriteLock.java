package locks;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Lock for writing one cache key, with the number of threads waiting for or holding it. */
public final class WriteLock {
    public final Lock lock = new ReentrantLock();
    /**
     * Zero means no thread waits for or holds this key's lock.
     */
    public int interestedThreads;
}
