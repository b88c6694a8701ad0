package threads;

/** A flag set on the threads it marks (TaskRunnable 10). */
public final class ThreadFlagHolder {
    /**
     * Each thread sees its own value; a thread that never set it reads null, not false.
     */
    public final ThreadLocal<Boolean> flag = new ThreadLocal<>();
}
