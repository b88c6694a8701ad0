/*
 * Drives a repeating fade for one of SetBothActivity's two containers: kind 0 for the first and
 * any other kind for the second. When the watched animation ends uncancelled, the container's
 * vertical offset is reset and it fades in. A RestartingAnimatorListener then restarts the watched
 * animation after a pause, and that animation's end comes back here. The cycle runs until a cancel
 * sets the flag or the container is null.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import dark.black.live.wallpapers.Activity.SetBothActivity;

public final class SetBothFadeListener implements Animator.AnimatorListener {
    public final int kind;

    public final SetBothActivity activity;

    /**
     * Cleared on every start and set on cancel; both this class and RestartingAnimatorListener
     * read it to break the loop.
     */
    public boolean canceled;

    public SetBothFadeListener(SetBothActivity setBothActivity, int n) {
        kind = n;
        activity = setBothActivity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            default:
                canceled = false;
                break;

            case 0:
                canceled = false;
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator firstAnim) {
        switch (kind) {

            case 0:
                if (!canceled) {

                    View firstView = activity.firstContainer;
                    if (firstView == null) {
                        return;
                    }

                    firstView.setTranslationY(0.0f);

                    // Alpha goes from 0 to 1 over 800 ms; the listener is added after start, but
                    // it acts only on the end callback, which comes later.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(firstView, View.ALPHA, 0.0f, 1.0f).setDuration(800);
                    objectAnimator.start();
                    objectAnimator.addListener(new RestartingAnimatorListener(this, firstAnim, 0));
                }
                break;

            default:
                if (!canceled) {

                    View secondView = activity.secondContainer;
                    if (secondView == null) {
                        return;
                    }

                    secondView.setTranslationY(0.0f);

                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(secondView, View.ALPHA, 0.0f, 1.0f).setDuration(800);
                    objectAnimator.start();
                    objectAnimator.addListener(new RestartingAnimatorListener(this, firstAnim, 1));
                }

                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 0:
                canceled = true;
                break;

            default:
                canceled = true;
                break;

        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
