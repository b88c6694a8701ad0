package service;

/** Makes the map a service keeps its entries in. */
public interface ServiceHook {
    /**
     * Returns the map as an Object, and the caller casts it.
     */
    Object createMap();
}
