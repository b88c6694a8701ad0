/*
 * Glide's MediaStore thumbnail loader exposed through the app's Loader interface; kind is stored
 * here only and is not passed to the superclass.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;

import java.io.InputStream;

import model.Loader;

/** Glide's MediaStore thumbnail loader in the app's image registry. */
public final class ContextLoader extends MediaStoreImageThumbLoader implements Loader<Uri, InputStream> {
    public final int kind;

    public ContextLoader(Context context, int kind) {
        super(context);
        this.kind = kind;
    }
}
