package transport;

/** A source of the time in milliseconds. */
public interface Clock {
    /**
     * In milliseconds; CreationContextFactory hands one to each transport backend.
     */
    long getTime();
}
