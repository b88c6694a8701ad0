package listeners;

import android.animation.ValueAnimator;

import com.zallaro.ZallaRo;

/** Animator update listener; kind 7 moves a ZallaRo loading view to the animated progress. */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int kind;

    public ProgressUpdateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Whatever the kind, owner must be a ZallaRo and the animated value a Float.
        ZallaRo view = (ZallaRo) owner;
        view.progress = (Float) animation.getAnimatedValue();
        // Redraws with the new progress.
        view.invalidate();
    }
}
