package image.loader;

import com.bumptech.glide.load.model.GlideUrl;
import model.LoadKey;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import model.Loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import app.support.WallpaperCallback;

import cache.PayloadCache;

public final class StreamUrlLoader implements Loader {
    /**
     * Used when a request sets no timeout; the key string gives the option its identity, so it
     * must stay the same.
     */
    public static final Option TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final WallpaperCallback modelCache;

    public StreamUrlLoader(WallpaperCallback wallpaperCallback) {
        this.modelCache = wallpaperCallback;
    }

    @Override
    public final boolean handles(Object obj) {
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        GlideUrl glideUrl2 = (GlideUrl) obj;
        WallpaperCallback wallpaperCallback = this.modelCache;
        // With a cache, equal URLs map to the first instance seen; a miss stores the incoming URL.
        if (wallpaperCallback != null) {
            LoadKey loadKey = LoadKey.obtain(glideUrl2);
            Object cached = ((PayloadCache) wallpaperCallback.payload).get(loadKey);
            // The lookup key is put back in the pool right after the get; the key used for put
            // stays with the cache.
            ArrayDeque pool = LoadKey.pool;
            synchronized (pool) {
                pool.offer(loadKey);
            }
            GlideUrl cachedUrl = (GlideUrl) cached;
            if (cachedUrl == null) {
                WallpaperCallback wallpaperCallback2 = this.modelCache;
                wallpaperCallback2.getClass();
                LoadKey loadKey2 = LoadKey.obtain(glideUrl2);
                ((PayloadCache) wallpaperCallback2.payload).put(loadKey2, glideUrl2);
            } else {
                glideUrl2 = cachedUrl;
            }
        }
        // Falls back to the 2500 default when the request sets no timeout.
        int intValue = ((Integer) options.get(TIMEOUT)).intValue();
        return new LoadData(glideUrl2, new HttpUrlFetcher(glideUrl2, intValue));
    }
}
