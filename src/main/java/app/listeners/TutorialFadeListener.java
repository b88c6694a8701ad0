package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Fires when the tutorial back button fade ends. Action 0 makes it INVISIBLE after fading out;
 * any other value makes it VISIBLE.
 */
public final class TutorialFadeListener extends AnimatorListenerAdapter {
    public final int action;
    public final TutorialPageChangeListener owner;

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.action) {
            case 0:
                this.owner.activity.previousButton.setVisibility(View.INVISIBLE);
                return;
            default:
                this.owner.activity.previousButton.setVisibility(View.VISIBLE);
                return;
        }
    }

    public TutorialFadeListener(TutorialPageChangeListener tutorialPageChangeListener, int i) {
        this.action = i;
        this.owner = tutorialPageChangeListener;
    }
}
