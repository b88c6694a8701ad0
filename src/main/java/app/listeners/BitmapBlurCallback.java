package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.internal.dynamicloading.a_2;

import app.wallpaper.ui.BlurRenderer;
import dark.black.live.wallpapers.Activity.VideoActivity;
import load.LoadException;
import request.ResourceListener;
import source.DataOrigin;
import target.LoadTarget;

public final class BitmapBlurCallback implements ResourceListener {
    public final int kind;
    public final AppCompatActivity activity;

    @Override
    public void onLoadFailed(LoadException glError) {
    }

    @Override
    public void onResourceReady(Object resource, Object model, LoadTarget target, DataOrigin dataSource, boolean isFirstResource) {
        // Kinds 0 and 1 only check that the resource is a Drawable. The cast throws if it is not.
        switch (kind) {
            case 0:
                final Drawable drawable = (Drawable) resource;
                return;
            case 1:
                final Drawable drawable2 = (Drawable) resource;
                return;
            default: {
                final Bitmap bitmap = (Bitmap) resource;
                try {
                    // API 23 and up blur in place, older devices use a worker thread
                    if (Build.VERSION.SDK_INT >= 23) {
                        final BlurRenderer r = new BlurRenderer(((VideoActivity) activity).getApplicationContext());
                        r.bitmap = bitmap;
                        // A radius of 25 is the blur strength passed to BlurRenderer.
                        r.setRadius(25.0F);
                        r.enabled = true;
                        r.into(((VideoActivity) activity).blurImage);
                    } else {
                        new a_2(this, bitmap, 3).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public BitmapBlurCallback(final AppCompatActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
