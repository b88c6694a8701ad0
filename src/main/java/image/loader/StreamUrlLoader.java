/*
 * Turns a GlideUrl into LoadData whose HttpUrlFetcher downloads it, using a timeout from options
 * that defaults to 2500. When a model cache exists, equal URLs are folded together so later
 * requests reuse the first GlideUrl instance stored.
 */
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
    public static final Option TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final WallpaperCallback modelCache;

    public StreamUrlLoader(WallpaperCallback modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object model) {
        // Accepts every model; the cast in buildLoadData fails for anything that is not a
        // GlideUrl.
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl glideUrl = (GlideUrl) model;
        if (this.modelCache != null) {
            // The lookup key goes back to LoadKey.pool under the pool's lock right after the get.
            // A fresh key is then obtained for put because the returned one may already be reused
            // elsewhere.
            LoadKey loadKey = LoadKey.obtain(glideUrl);
            Object cached = ((PayloadCache) this.modelCache.payload).get(loadKey);
            ArrayDeque pool = LoadKey.pool;
            synchronized (pool) {
                pool.offer(loadKey);
            }
            GlideUrl cachedUrl = (GlideUrl) cached;
            if (cachedUrl == null) {
                LoadKey loadKey2 = LoadKey.obtain(glideUrl);
                ((PayloadCache) this.modelCache.payload).put(loadKey2, glideUrl);
            } else {
                glideUrl = cachedUrl;
            }
        }
        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadData(glideUrl, new HttpUrlFetcher(glideUrl, timeout));
    }
}
