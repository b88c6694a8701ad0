package model;

/** Supplies a value. */
public interface ValueSupplier {
    /**
     * Implementations decide whether each call gives a new value.
     */
    Object createValue();
}
