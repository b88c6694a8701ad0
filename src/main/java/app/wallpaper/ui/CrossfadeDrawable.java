package app.wallpaper.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A {@link android.graphics.drawable.BitmapDrawable} which can cross fade between {@link
 * android.graphics.Bitmap}s by transitioning out the bounds of a previous {@code Drawable}.
 */
public final class CrossfadeDrawable extends BitmapDrawable {

    public static final int NONE = 0;

    /** The duration of the crossfade animation. */
    private static final int DURATION = 200;

    /** The previous {@link Drawable} which is cross faded out. */
    public Drawable previousDrawable;

    /** The alpha value to use on each frame of the current animation. [0,255] */
    public int alpha = 0xFF;

    /** The time at which the current transition was started. */
    public long startTime;

    /** Whether the current transition is still running. */
    public boolean transitioning;

    public CrossfadeDrawable(Context context, Bitmap bitmap, Drawable previousDrawable) {
        super(context.getResources(), bitmap);

        this.previousDrawable = previousDrawable;

        // Start transitioning right away:
        transitioning = true;
        // Uptime is used because it is monotonic and unaffected by wall-clock changes.
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    public final void draw(Canvas canvas) {
        // Once finished, it draws as a plain BitmapDrawable with no extra work.
        if (!transitioning) {
            super.draw(canvas);
        } else {
            // Fraction of the 200 ms fade elapsed; 50 ms in gives 0.25.
            float normalized = (float) (SystemClock.uptimeMillis() - startTime) / DURATION;
            if (normalized >= 1.0f) {
                transitioning = false;
                // Dropping the previous drawable ends the fade and releases it.
                previousDrawable = null;
                super.draw(canvas);
            } else {
                if (previousDrawable != null) {
                    // The old image stays at full alpha underneath while the new one fades in over
                    // it.
                    previousDrawable.draw(canvas);
                }

                // The super call is used so the stored alpha field is not changed; at 0.25 with
                // alpha 255 the bitmap draws at 63.
                super.setAlpha((int) (alpha * normalized));
                super.draw(canvas);
                // The full alpha is restored so the next frame and the finished state start from
                // it, and the next frame of the fade is asked for.
                super.setAlpha(alpha);
                invalidateSelf();
            }
        }
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        // Both drawables must share bounds so the old image lines up under the new one.
        if (previousDrawable != null) {
            previousDrawable.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Stored so each frame of the fade can scale from the caller's alpha.
        this.alpha = alpha;
        if (previousDrawable != null) {
            previousDrawable.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        if (previousDrawable != null) {
            previousDrawable.setColorFilter(colorFilter);
        }
        super.setColorFilter(colorFilter);
    }
}
