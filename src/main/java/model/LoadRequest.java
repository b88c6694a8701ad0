package model;

import com.bumptech.glide.load.data.DataFetcher;

import codec.SourceKey;

/** A load: builds loaders for a model/data pair and carries the source key and fetcher chosen. */
public abstract class LoadRequest {
    public SourceKey sourceKey;
    public DataFetcher fetcher;

    /**
     * Returns a loader from modelClass to dataClass.
     */
    public abstract Loader build(Class modelClass, Class dataClass);
}
