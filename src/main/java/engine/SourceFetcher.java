package engine;

import model.LoadRequest;

/** Fetches a load from its source; the active load, the data it cached and whom to tell. */
public final class SourceFetcher {
    public final DecodeHelper helper;
    public final FetcherCallback callback;
    public LoadRequest activeLoad;
    public CacheKey originalKey;
    public Object cachedData;

    /**
     * The other fields start null; only the helper and callback are fixed here.
     */
    public SourceFetcher(DecodeHelper helper, FetcherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
