package lifecycle;

/** Told when its lifecycle starts. */
public interface LifecycleListener {
    /**
     * Called when the lifecycle the listener joined starts.
     */
    void onStart();
}
