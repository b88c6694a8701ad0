package store;

/** The store used when no specialised one is asked for. */
public class DefaultStore {
}
