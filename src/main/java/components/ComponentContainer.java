package components;

/** Looks up a registered component by the interface it provides. */
public interface ComponentContainer {
    /**
     * The result is an Object, so callers cast it to the interface they asked for.
     */
    Object get(Class cls);
}
