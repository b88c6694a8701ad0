package app.state;

/** The state a callback keeps about itself. */
public final class CallbackState {
    public final Object owner;

    /**
     * The owner is kept as given, and null is not rejected.
     */
    public CallbackState(Object owner) {
        this.owner = owner;
    }
}
