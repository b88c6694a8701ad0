package factory;

/** Makes an object on each call. */
public interface Factory {
    /**
     * Each call makes its own object, per this interface's contract.
     */
    Object get();
}
