package providers;

/** Provides one component instance. */
public interface ComponentProvider {
    /**
     * Whether each call returns a new instance or the same one is up to the implementation.
     */
    Object get();
}
