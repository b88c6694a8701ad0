package app.wallpaper.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Blurs {@link #bitmap} with the given radius (scaled down by the radius and back up with
 * filtering) and shows it in an ImageView, off the main thread when {@link #enabled} is set.
 */
public final class BlurRenderer {
    public Bitmap bitmap;
    public boolean enabled;
    private float radius = 1f;

    /** The context is not needed by this blur; callers pass it for the blur they were written for. */
    public BlurRenderer(Context context) {
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * bitmap must be set before this is called. A null bitmap throws.
     */
    public Bitmap process() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Radii below 1 are clamped to 1, so the image is never enlarged first.
        float factor = Math.max(1f, radius);
        // Each side stays at least 1 pixel. For example, 1080x1920 at radius 8 shrinks to 135x240.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width / factor)), Math.max(1, Math.round(height / factor)), true);
        // Scaling back to the original size with filtering is what produces the blur.
        return Bitmap.createScaledBitmap(small, width, height, true);
    }

    public void into(ImageView view) {
        if (enabled) {
            // With enabled false, the blur runs on the calling thread instead.
            new BitmapLoadTask(this, view).execute();
        } else {
            view.setImageBitmap(process());
        }
    }
}
