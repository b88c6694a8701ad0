package appupdate;

/** A dependency built on first use. */
public interface LazyInstance {
    /**
     * CachingProvider implements this by building once and keeping the result.
     */
    Object provide();
}
