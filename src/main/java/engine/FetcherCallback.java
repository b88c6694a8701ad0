package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import codec.SourceKey;

/** Told when a fetcher has data or failed, or when the load must run again on its own thread. */
public interface FetcherCallback {
    void onFetchReady(SourceKey sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, CacheKey originalKey);

    /**
     * Given the key that failed and the cause, along with the fetcher and its source.
     */
    void onFetchFailed(CacheKey key, Exception e, DataFetcher fetcher, DataSource dataSource);

    void reschedule();
}
