/*
 * A Glide DataFetcher for a MediaStore Uri. At load time it queries the DATA column for a file
 * path, picks the file loader if that file is readable and the Uri loader otherwise, and forwards
 * the load to the chosen LoadData's fetcher. cancel and cleanup are forwarded to that delegate
 * once it exists; the cancelled flag covers a cancel that arrives before it does.
 */
package image.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import model.Loader;

import java.io.File;

/** Fetches a MediaStore Uri through the file it names when that file is readable, else through the Uri. */
public final class MediaStoreFetcher implements DataFetcher {
    private final Context context;
    private final Loader fileLoader;
    private final Loader uriLoader;
    private final Uri uri;
    private final int width;
    private final int height;
    private final Options options;
    private final Class dataClass;
    /**
     * Volatile because cancel may run on a different thread from loadData.
     */
    private volatile DataFetcher delegate;
    private volatile boolean cancelled;

    public MediaStoreFetcher(Context context, Loader fileLoader, Loader uriLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        File file = queryFile();
        // Example: a path that exists but cannot be read falls back to the Uri loader.
        ModelLoader.LoadData data = file != null && file.canRead()
                ? fileLoader.buildLoadData(file, width, height, options)
                : uriLoader.buildLoadData(uri, width, height, options);
        // A loader that cannot handle the model returns null, which is reported as a failure
        // naming the Uri.
        if (data == null) {
            callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
            return;
        }
        delegate = data.fetcher;
        // The delegate is stored before the flag is checked, so a cancel arriving earlier is seen
        // here and a later one reaches the delegate through cancel().
        if (cancelled) {
            delegate.cancel();
        } else {
            delegate.loadData(priority, callback);
        }
    }

    private File queryFile() {
        // Try-with-resources closes the cursor; a null cursor is allowed and simply skipped on
        // close.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A null or empty path yields no file, so the Uri loader is used.
                if (!TextUtils.isEmpty(path)) {
                    return new File(path);
                }
            }
        } catch (RuntimeException e) {
            // No readable path column: load through the Uri.
        }
        return null;
    }

    @Override
    public void cleanup() {
        if (delegate != null) {
            delegate.cleanup();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        if (delegate != null) {
            delegate.cancel();
        }
    }

    @Override
    public Class getDataClass() {
        return dataClass;
    }

    @Override
    public DataSource getDataSource() {
        // Reported as local whichever loader was picked.
        return DataSource.LOCAL;
    }
}
