package appupdate;

/**
 * Builds its product once and keeps it. The source is an InstanceProvider, or a ready object that
 * is handed out as it is.
 */
public final class CachingProvider implements Provider, LazyInstance {
    private Object source;
    private Object instance;
    private boolean built;

    public CachingProvider(Object source) {
        this.source = source;
    }

    public static LazyInstance lazy(InstanceProvider source) {
        return new CachingProvider(source);
    }

    @Override
    public synchronized Object get() {
        if (!built) {
            // Any other source, null included, is returned as it is. A null product still counts
            // as built.
            instance = source instanceof InstanceProvider ? ((InstanceProvider) source).provide() : source;
            built = true;
            // The source is dropped after building so it can be collected.
            source = null;
        }
        return instance;
    }

    @Override
    public Object provide() {
        return get();
    }
}
