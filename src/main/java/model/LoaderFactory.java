package model;

/** Makes a loader, taking the loaders it delegates to from the request. */
public interface LoaderFactory {
    /**
     * The request supplies the delegate loaders that the new loader wraps.
     */
    Loader createLoader(LoadRequest loadRequest);
}
