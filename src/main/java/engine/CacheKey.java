package engine;

import com.bumptech.glide.load.Key;

/** Key a load is cached under. */
public interface CacheKey extends Key {
}
