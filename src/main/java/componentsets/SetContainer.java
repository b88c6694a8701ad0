package componentsets;

import java.util.Set;

/** Looks up every component registered for an interface. */
public interface SetContainer {
    /**
     * This is a raw Set with one entry per component registered for cls.
     */
    Set getSet(Class cls);
}
