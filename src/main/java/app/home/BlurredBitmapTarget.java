/*
 * Glide target that takes a loaded bitmap and blurs it at radius 25 with a BlurRenderer built on
 * the owning DoubleWallAdapter's context, wrapping the result in a BitmapDrawable; clearing the
 * load does nothing.
 */
package app.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.wallpaper.ui.BlurRenderer;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BlurredBitmapTarget extends CustomTarget {

    public final DoubleWallAdapter owner;

    /**
     * The resource is cast straight to Bitmap, so the request must load a bitmap or the cast
     * throws.
     */
    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        Context context = this.owner.context;
        BlurRenderer blurBuilder = new BlurRenderer(context);
        blurBuilder.bitmap = bitmap;
        blurBuilder.setRadius(25.0f);
        blurBuilder.enabled = true;
        Bitmap blurred = blurBuilder.process();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(this.owner.context.getResources(), blurred);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    public BlurredBitmapTarget(DoubleWallAdapter doubleWallAdapter) {
        super();
        this.owner = doubleWallAdapter;
    }
}
