/*
 * Loader for MediaStore Uris that passes the actual fetch to MediaStoreFetcher. It supplies the
 * File and Uri delegate loaders, the requested size, the options and the target data class. The
 * Uri itself becomes the cache key through UriKey.
 */
package image.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.model.ModelLoader.LoadData;
import model.Loader;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import keys.UriKey;

public final class MediaStoreUriLoader implements Loader {
    public final Context context;
    public final Loader fileLoader;
    public final Class dataClass;
    public final Loader uriLoader;

    public MediaStoreUriLoader(Context context, Loader fileLoader, Loader uriLoader, Class dataClass) {
        // Keeps the application context rather than the caller's context, so an Activity passed in
        // is not held on to.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        // Handled only on API 29 and later, and only for MediaStore Uris.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        // model must be a Uri, otherwise the cast throws ClassCastException; handles performs the
        // same cast.
        Uri uri = (Uri) model;
        return new LoadData(new UriKey(uri), new MediaStoreFetcher(this.context, this.fileLoader, this.uriLoader, uri, width, height, options, this.dataClass));
    }
}
