/*
 * Runs after a thumbnail animation ends: mode 0 sets the delete and disable buttons to GONE, so
 * they take no space once it has played; other modes only run the default handler.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.R;

public class ThumbAnimationListener extends AnimatorListenerAdapter {

    public final ThumbImageActivity activity;
    /**
     * 0 hides the buttons; any other value adds nothing.
     */
    public final int mode;

    public ThumbAnimationListener(final ThumbImageActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animation);
                activity.findViewById(R.id.fab_delete).setVisibility(View.GONE);
                activity.findViewById(R.id.fab_disable).setVisibility(View.GONE);
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }
}
