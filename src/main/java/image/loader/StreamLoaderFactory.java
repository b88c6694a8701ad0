/*
 * A flag of 1 gives InputStream loading; any other value gives ParcelFileDescriptor loading.
 */
package image.loader;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class StreamLoaderFactory extends FileAndUriLoaderFactory {
    public StreamLoaderFactory(Context context, int i) {
        super(context, i != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }
}
