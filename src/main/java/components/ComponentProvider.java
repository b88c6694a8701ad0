package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Turns a registrar's components into the list that gets registered. */
public interface ComponentProvider {
    /**
     * This is a raw List, so its elements are untyped and callers cast them.
     */
    List processComponents(ComponentRegistrar registrar);
}
