package app.anim;

import android.view.MotionEvent;
import android.view.View;

/** Runs a {@link PressAnimator} on touch; the touch is not consumed, so clicks still happen. */
public final class PressTouchListener implements View.OnTouchListener {
    public final PressAnimator animator;

    public PressTouchListener(PressAnimator animator) {
        this.animator = animator;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            animator.animate(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            animator.animate(false);
        }
        // Returning false leaves the event to the view, so its click listener still fires.
        return false;
    }
}
