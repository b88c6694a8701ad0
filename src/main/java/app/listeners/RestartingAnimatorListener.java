/*
 * Restarts a held animator when another animation ends, which turns paired animations into a loop.
 * Kinds 0 and 1 stop the loop once the SetBothFadeListener target is canceled, and kind 2 once the
 * FadeInAnimatorListener target is cancelled. Those three wait 1000 ms before restarting and skip
 * a null animator.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.ValueAnimator;

import app.home.FadeInAnimatorListener;
import timer.ResumableTimer;

public final class RestartingAnimatorListener implements Animator.AnimatorListener {
    public final int kind;

    public final Object target;

    public final Animator animator;

    public RestartingAnimatorListener(Object obj, Animator animator, int kind) {
        super();
        this.kind = kind;
        this.target = obj;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                if (((SetBothFadeListener)target).canceled) {
                    return;
                }

                if (animator != null) {
                    animator.setStartDelay(1000L);
                    animator.start();
                }
                break;

            case 1:
                if (!((SetBothFadeListener)target).canceled) {

                    if (animator != null) {
                        animator.setStartDelay(1000L);
                        animator.start();
                    }
                }
                break;

            case 2:
                if (((FadeInAnimatorListener) target).cancelled) {
                    return;
                }

                if (animator != null) {
                    animator.setStartDelay(1000L);
                    animator.start();
                }
                break;

            // Any other kind restarts at once with a 700 ms duration and flags the ResumableTimer
            // target as animating; here the animator must be a non-null ValueAnimator.
            default:
                ((ValueAnimator) animator).setDuration(700L);
                ((ValueAnimator) animator).start();
                ((ResumableTimer) target).animating = true;
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
