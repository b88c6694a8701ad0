package app.anim;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Press effect for a button: the view shrinks while pressed and grows back when released. Mode 0
 * scales it to {@code scale}; mode 1 shrinks it by {@code scale} dp.
 */
public final class PressAnimator {
    public static final TimeInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    /**
     * Weak, so a pending animator does not keep a detached view alive. animate does nothing once
     * the view is collected.
     */
    public final WeakReference<View> viewRef;
    public int mode;
    public float scale = 0.97f;
    public int pushDuration = 50;
    public int releaseDuration = 125;
    public TimeInterpolator pushInterpolator = DEFAULT_INTERPOLATOR;
    public TimeInterpolator releaseInterpolator = DEFAULT_INTERPOLATOR;

    public PressAnimator(ImageView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /** Animates the view to its pressed size, or back to full size. */
    public void animate(boolean pressed) {
        View view = viewRef.get();
        if (view == null) {
            return;
        }
        float target = 1.0f;
        if (pressed) {
            // In mode 1 scale is read as dp. At density 3, 0.97 dp is 2.91 px, so a 300 px wide
            // view goes to (300 - 2.91) / 300, about 0.990. A view no wider than the shrink, for
            // example one not yet laid out, stays at 1.
            float shrink = scale * view.getResources().getDisplayMetrics().density;
            target = mode == 0 ? scale : view.getWidth() > shrink ? (view.getWidth() - shrink) / view.getWidth() : 1.0f;
        }
        view.animate().scaleX(target).scaleY(target)
                .setDuration(pressed ? pushDuration : releaseDuration)
                .setInterpolator(pressed ? pushInterpolator : releaseInterpolator)
                .start();
    }
}
