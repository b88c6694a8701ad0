package links;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import dark.black.live.wallpapers.Activity.WatchTutorialActivity;

/**
 * End of an animation on a screen, chosen by kind: 5 is the tutorial text fading in, after which
 * nothing is left to do.
 */
public final class TutorialFadeInListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public TutorialFadeInListener(WatchTutorialActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // No kind does anything at the end, case 5 included, so this listener only marks that the
        // fade has finished.
        switch (kind) {
            case 5: // WatchTutorialActivity.fadeIn: the text is shown again
                break;
        }
    }
}
