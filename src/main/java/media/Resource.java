package media;

/** A resource that frees what it holds when released. */
public interface Resource {
    /**
     * Frees what the resource holds; it must not be used afterwards.
     */
    void release();
}
