package tasks;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.facebook.ads.internal.dynamicloading.WorkerThread;

import app.listeners.BitmapBlurCallback;
import app.listeners.GlideImageListener;
import dark.black.live.wallpapers.Activity.VideoActivity;

/**
 * Shows the bitmap the blur worker made, on the UI thread: 21 in the video screen's blur image,
 * 22 in the pager's image view.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final WorkerThread worker;
    public final Bitmap bitmap;

    public DispatchRunnable(int kind, WorkerThread worker, Bitmap bitmap) {
        this.kind = kind;
        this.worker = worker;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Only kind 21 targets the video screen. Every other kind, 22 included, sets the pager's
        // image.
        switch (kind) {
            case 21:
                ((VideoActivity) ((BitmapBlurCallback) worker.e).activity).blurImage.setImageBitmap(bitmap);
                break;
            default:
                ((ImageView) ((GlideImageListener) worker.e).extra).setImageBitmap(bitmap);
                break;
        }
    }
}
