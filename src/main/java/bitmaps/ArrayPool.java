package bitmaps;

/** Pool of primitive arrays. */
public interface ArrayPool {
    /** An array of the class with at least size elements. */
    Object acquire(Class arrayClass, int size);
}
