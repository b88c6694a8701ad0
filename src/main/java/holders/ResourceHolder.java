package holders;

/** Holds a shared resource until it is released. */
public final class ResourceHolder {
    /**
     * Starts null; the holder's users set and clear it.
     */
    public Object resource;
}
