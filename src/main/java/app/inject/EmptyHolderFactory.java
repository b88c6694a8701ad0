package app.inject;

/** Makes empty holders. */
public interface EmptyHolderFactory {
    /**
     * Declared to return Object, so callers don't get an EmptyHolder type from it.
     */
    Object createEmptyHolder();
}
