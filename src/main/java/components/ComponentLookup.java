package components;

import providers.ComponentProvider;

/** Finds the provider of a component, or of the set of components, for an interface. */
public interface ComponentLookup {
    ComponentProvider getProvider(Class cls);

    /**
     * getSetProvider covers every component for cls together, while getProvider covers one.
     */
    ComponentProvider getSetProvider(Class cls);
}
