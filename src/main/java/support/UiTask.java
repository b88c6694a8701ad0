package support;

import android.graphics.Bitmap;
import android.view.View;

import app.home.WallpaperImageViewHolder;
import app.listeners.GlideImageListener;

/**
 * Runs a step of an image load on the UI thread; the selector picks the step.
 */
public final class UiTask implements Runnable {
    public final int selector;
    public final GlideImageListener listener;
    public final Bitmap bitmap;

    public UiTask(int selector, GlideImageListener listener, Bitmap bitmap) {
        this.selector = selector;
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Only selector 23 does anything; any other value is a no-op.
        switch (selector) {
            case 23: { // GlideImageListener: a pager page's image loaded, show it
                // For this selector, listener.extra must be a WallpaperImageViewHolder.
                WallpaperImageViewHolder holder = (WallpaperImageViewHolder) listener.extra;
                holder.image.setImageBitmap(bitmap);
                // The image shows and the progress layout hides in the same step, so the page
                // never shows both.
                holder.image.setVisibility(View.VISIBLE);
                holder.progressLayout.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }
}
