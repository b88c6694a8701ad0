/*
 * An Object-to-Object LruCache whose capacity is the maxSize given to LruCache.
 */
package cache;

import com.bumptech.glide.util.LruCache;

/** Least-recently-used cache of models. */
public class PayloadCache extends LruCache<Object, Object> {
    public PayloadCache(long maxSize) {
        super(maxSize);
    }
}
