package app.loader;

import android.content.res.AssetManager;
import android.net.Uri;

import com.bumptech.glide.load.model.AssetUriLoader;

import java.io.InputStream;

import model.Loader;

/** Glide's loader of file:///android_asset/ URIs in the app's image registry. */
public final class AssetLoader extends AssetUriLoader<InputStream> implements Loader<Uri, InputStream> {
    /**
     * Adds nothing to Glide's asset loader; it only gives it the app's Loader type.
     */
    public AssetLoader(AssetManager assetManager, AssetFetcherFactory<InputStream> factory) {
        super(assetManager, factory);
    }
}
