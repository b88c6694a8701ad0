/*
 * Produces a bitmap from a BlurRenderer on AsyncTask's worker thread, then sets it on the target
 * ImageView on the main thread, but only if the view still exists and the result is non-null.
 */
package app.wallpaper.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
    public final BlurRenderer loader;
    /**
     * Held weakly so a pending task does not keep the view alive.
     */
    public WeakReference<ImageView> imageViewRef;

    public BitmapLoadTask(BlurRenderer loader, ImageView view) {
        this.loader = loader;
        this.imageViewRef = new WeakReference<ImageView>(view);
    }

    @Override
    public final Bitmap doInBackground(Void... voids) {
        return loader.process();
    }

    @Override
    public final void onPostExecute(Bitmap result) {
        ImageView view = imageViewRef.get();
        if (view != null && result != null) {
            view.setImageBitmap(result);
        }
    }
}
