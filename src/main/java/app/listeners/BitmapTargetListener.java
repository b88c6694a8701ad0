/*
 * Glide target that routes a loaded bitmap, by the kind given at construction, to one of two
 * preview images in SetBothActivity or to the live wallpaper engine; the target object must be of
 * the type that kind expects, or the cast fails.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.wallpaper.ui.BlurRenderer;
import dark.black.live.wallpapers.Activity.SetBothActivity;
import app.wallpaper.LiveWallpaperEngine;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTargetListener extends CustomTarget {
    public final int kind;

    public final Object target;

    public BitmapTargetListener(Object obj, int n) {
        super();
        kind = n;
        target = obj;
    }

    /**
     * Kind 0 shows a copy blurred at radius 25 in the first preview, then appends the original and
     * then the blurred bitmap to the activity's list. Kind 1 shows the bitmap unchanged in the
     * second preview. Any other kind hands it to the engine, resets ShowFrame to 0 and redraws.
     */
    public final void applyBitmap(Bitmap bitmap) {
        switch (kind) {

            case 0:
                BlurRenderer bitmapProcessor = new BlurRenderer(((SetBothActivity)target).getApplicationContext());
                bitmapProcessor.bitmap = bitmap;
                bitmapProcessor.setRadius(25.0f);
                bitmapProcessor.enabled = true;
                Bitmap firstProcessed = bitmapProcessor.process();
                ((SetBothActivity)target).firstPreview.setImageBitmap(firstProcessed);

                ((SetBothActivity)target).bitmaps.add(bitmap);
                ((SetBothActivity)target).bitmaps.add(firstProcessed);

                firstProcessed = (Bitmap)((SetBothActivity)target).bitmaps.get(1);
                firstProcessed.toString();

                firstProcessed = (Bitmap)((SetBothActivity)target).bitmaps.get(0);
                firstProcessed.toString();
                break;

            case 1:
                ((SetBothActivity)target).secondPreview.setImageBitmap(bitmap);
                break;

            default:
                ((LiveWallpaperEngine)target).bitmap = bitmap;
                ((LiveWallpaperEngine)target).ShowFrame = 0;
                ((LiveWallpaperEngine)target).drawFrame();
                break;



        }
    }

    /**
     * Every kind casts the resource to Bitmap, so the request feeding this target must decode to a
     * Bitmap.
     */
    @Override
    public void onResourceReady(Object object, Transition transition) {
        switch (kind) {
            case 0:
                applyBitmap((Bitmap) object);
                return;

            case 1:
                applyBitmap((Bitmap) object);
                return;

            default:
                applyBitmap((Bitmap) object);
                break;
        }
    }

    /**
     * Nothing is released on clear, so the views keep their last bitmap.
     */
    @Override
    public void onLoadCleared(Drawable errorDrawable) {}
}
