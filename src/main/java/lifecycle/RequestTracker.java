package lifecycle;

/** A lifecycle that listeners join (start) and leave (observe). */
public interface RequestTracker {
    void start(LifecycleListener listener);

    /**
     * Takes the same listener that start was given, to remove it.
     */
    void observe(LifecycleListener listener);
}
