/*
 * Animation listener for BlackScreenActivity that, once an animation ends, shows the selected_lyt
 * view for kind 0 and hides it for any other kind.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import dark.black.live.wallpapers.Activity.BlackScreenActivity;
import dark.black.live.wallpapers.R;

public final class BlackScreenAnimationListener implements Animation.AnimationListener {
    public final int kind;

    public final BlackScreenActivity activity;

    public BlackScreenAnimationListener(BlackScreenActivity screenActivity, int n) {
        kind = n;
        activity = screenActivity;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        // Start and repeat do nothing, so the visibility change happens only after the animation
        // finishes.
        switch (kind) {
            default:
                activity.findViewById(R.id.selected_lyt).setVisibility(View.GONE);
                break;

            case 0:
                activity.findViewById(R.id.selected_lyt).setVisibility(View.VISIBLE);
                break;
        }
    }
}
