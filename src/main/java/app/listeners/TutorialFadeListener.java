package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Fires when the tutorial back button fade ends. Action 0 makes it INVISIBLE (4) after fading out;
 * any other value makes it VISIBLE (0).
 */
public final class TutorialFadeListener extends AnimatorListenerAdapter {
    public final int action;
    public final TutorialPageChangeListener owner;

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.action) {
            case 0:
                this.owner.activity.previousButton.setVisibility(4);
                return;
            default:
                this.owner.activity.previousButton.setVisibility(0);
                return;
        }
    }

    public TutorialFadeListener(TutorialPageChangeListener tutorialPageChangeListener, int i) {
        this.action = i;
        this.owner = tutorialPageChangeListener;
    }
}
