package appupdate;

/** Wraps graph providers so each product is built once. */
public final class Providers {
    private Providers() {}

    public static Provider cached(Object source) {
        return new CachingProvider(source);
    }

    /**
     * The same wrapper as cached(); only the returned type differs.
     */
    public static LazyInstance lazy(Provider source) {
        return new CachingProvider(source);
    }
}
