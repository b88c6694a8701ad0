package app.component;

import components.ComponentContainer;

/** Makes a component's instance from the container it is registered in. */
public interface InstanceFactory {
    /**
     * Receives the container so the instance can draw its dependencies from it.
     */
    Object provideVersionInfo(ComponentContainer container);
}
