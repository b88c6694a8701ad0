package nativead;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import dark.black.live.wallpapers.Activity.WatchTutorialActivity;

/**
 * End of a tutorial text fade, chosen by kind: 1 puts the title and description of the given page
 * in place and fades the text block back in.
 */
public final class TutorialFadeOutListener extends AnimatorListenerAdapter {
    public final WatchTutorialActivity activity;
    public final int page;
    public final int kind;

    public TutorialFadeOutListener(WatchTutorialActivity activity, int page, int kind) {
        this.activity = activity;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Other kinds do nothing.
        switch (kind) {
            case 1: // WatchTutorialActivity.fadeOut
                // page must be a valid index into both titles and descriptions, or get throws.
                activity.titleView.setText(activity.titles.get(page));
                activity.descriptionView.setText(activity.descriptions.get(page));
                // The alphas are reset to 1, so only the text block's fade controls visibility.
                activity.titleView.setAlpha(1.0f);
                activity.descriptionView.setAlpha(1.0f);
                WatchTutorialActivity.fadeIn(activity, activity.textLayout);
                break;
        }
    }
}
