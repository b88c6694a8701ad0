package engine;

import com.bumptech.glide.load.DataSource;

/** Which data goes into the disk cache. */
public interface CacheStrategy {
    /**
     * True when data coming from this source goes into the disk cache.
     */
    boolean isDataCacheable(DataSource dataSource);
}
