/*
 * Fades a DoubleWallViewHolder's container1 back in once another animation ends, unless that
 * animation was cancelled. onAnimationStart clears the cancelled flag and onAnimationCancel sets
 * it, and Animator calls onAnimationEnd after onAnimationCancel, so a cancelled run skips the
 * fade. The row at MenuFragment.selectedPosition gets an 800 ms fade chained to a
 * RestartingAnimatorListener, and every other row gets a plain 400 ms fade.
 */
package app.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.RestartingAnimatorListener;
import app.listing.MenuFragment;

public class FadeInAnimatorListener implements Animator.AnimatorListener {

    public final RecyclerView.ViewHolder holder;
    public final int position;
    public boolean cancelled;

    public FadeInAnimatorListener(RecyclerView.ViewHolder holder,int position) {
        this.holder = holder;
        this.position=position;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Clearing the flag on each start lets an animator that was cancelled earlier fade the row
        // again when a later run ends.
        cancelled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            // The holder is cast without a check, so it must be a DoubleWallViewHolder; a missing
            // container1 is logged and the fade is skipped.
            if (((DoubleWallViewHolder) holder).container1 == null) {
                Log.e("TAG", "onAnimationEnd: Image is Null---");
                return;
            }
            // Both branches reset translationY to 0 and fade alpha from 0 to 1; only the duration
            // and the chained listener differ.
            if(MenuFragment.selectedPosition==position){
                ((DoubleWallViewHolder) holder).container1.setTranslationY(0.0f);

                // The selected item fades in slower, then the finished animation is handed on
                final Animator animator = ObjectAnimator.ofFloat(((DoubleWallViewHolder) holder).container1, View.ALPHA, 0.0f, 1.0f).setDuration(800);
                animator.start();

                // The listener is added after start() and gets this listener, the animation that
                // just ended and the value 2.
                animator.addListener(new RestartingAnimatorListener(this,animation,2));

            }

            else {
                ((DoubleWallViewHolder) holder).container1.setTranslationY(0.0f);
                final Animator animator = ObjectAnimator.ofFloat(((DoubleWallViewHolder) holder).container1, View.ALPHA, 0.0f, 1.0f).setDuration(400);
                animator.start();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
