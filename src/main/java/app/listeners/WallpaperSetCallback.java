/*
 * Glide target that receives a decoded Bitmap and hands it to a newly started WorkerThread,
 * choosing the worker's code from this callback's mode. The activity, WallpaperManager and name
 * are held on this object, which is itself passed to the worker.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.internal.dynamicloading.WorkerThread;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class WallpaperSetCallback extends CustomTarget {
    public final int mode;
    public final AppCompatActivity activity;
    public final WallpaperManager manager;
    public final String name;

    public void processBitmap(Bitmap resource) {
        switch (mode) {
            case 0:
                // Mode 0 starts the worker with code 1, and any other mode with code 2; each call
                // starts a new worker.
                new WorkerThread(this, resource, 1).start();
                return;
            default:
                new WorkerThread(this, resource, 2).start();
                return;
        }
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        switch (mode) {
            case 0: {
                // Both branches cast to Bitmap, so the request must decode a Bitmap. The mode only
                // takes effect inside processBitmap.
                processBitmap((Bitmap) resource);
                return;
            }
            default: {
                processBitmap((Bitmap) resource);
                return;
            }
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public WallpaperSetCallback(final AppCompatActivity activity, final WallpaperManager manager, final String name, final int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.manager = manager;
        this.name = name;
    }
}
