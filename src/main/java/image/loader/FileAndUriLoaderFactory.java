/*
 * Base factory for loaders of whatever data class a subclass fixes. Each createLoader call asks
 * the LoadRequest for two delegate loaders to that class, one from File and one from Uri, and
 * combines them in a MediaStoreUriLoader.
 */
package image.loader;

import android.content.Context;
import android.net.Uri;

import model.LoadRequest;
import model.Loader;
import model.LoaderFactory;

import java.io.File;

public abstract class FileAndUriLoaderFactory implements LoaderFactory {
    public final Context context;
    public final Class dataClass;

    public FileAndUriLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final Loader createLoader(LoadRequest loadRequest) {
        return new MediaStoreUriLoader(this.context, loadRequest.build(File.class, this.dataClass), loadRequest.build(Uri.class, this.dataClass), this.dataClass);
    }
}
