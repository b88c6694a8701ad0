package engine;

/** Settings of the load being decoded. */
public final class DecodeHelper {
    /**
     * The load's disk cache choice, asked once per data source.
     */
    public CacheStrategy cacheStrategy;
}
