package app.update;

/** Update type (0 flexible, 1 immediate) and whether the fallback intents may be used. */
public final class UpdateOptions {
    public final int type;
    public final boolean allowFallback;

    private UpdateOptions(int type, boolean allowFallback) {
        this.type = type;
        this.allowFallback = allowFallback;
    }

    /**
     * The constructor is private, so options made here never allow the fallback intents.
     */
    public static UpdateOptions of(int type) {
        return new UpdateOptions(type, false);
    }
}
