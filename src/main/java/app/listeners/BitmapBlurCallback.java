/*
 * Glide request listener whose handling is chosen by the kind given to the constructor. Kinds 0
 * and 1 expect a Drawable. Any other kind expects a Bitmap and renders a blurred copy into the
 * blurImage view of the owning VideoActivity. Every path returns false, so Glide still delivers
 * the resource to its target in the usual way.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.internal.dynamicloading.WorkerThread;

import app.wallpaper.ui.BlurRenderer;
import dark.black.live.wallpapers.Activity.VideoActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BitmapBlurCallback implements RequestListener {
    public final int kind;
    public final AppCompatActivity activity;

    @Override
    public boolean onLoadFailed(GlideException glError, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide's default path.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0:
                final Drawable drawable = (Drawable) resource;
                return false;
            case 1:
                final Drawable drawable2 = (Drawable) resource;
                return false;
            default: {
                // The cast assumes the request decodes a Bitmap; any other resource type throws
                // ClassCastException here, before the try block begins.
                final Bitmap bitmap = (Bitmap) resource;
                // Any Exception or Error thrown while blurring, such as OutOfMemoryError, is
                // caught below and only printed, so it never reaches Glide.
                try {
                    // API 23 and up blur in place, older devices use a worker thread
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The activity is cast to VideoActivity, so only that activity may be
                        // paired with this kind. The renderer gets the application context, not
                        // the activity.
                        final BlurRenderer r = new BlurRenderer(((VideoActivity) activity).getApplicationContext());
                        r.bitmap = bitmap;
                        // The bitmap, the radius and the enabled flag are all set before into()
                        // draws into blurImage.
                        r.setRadius(25.0F);
                        r.enabled = true;
                        r.into(((VideoActivity) activity).blurImage);
                    } else {
                        new WorkerThread(this, bitmap, 3).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public BitmapBlurCallback(final AppCompatActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
