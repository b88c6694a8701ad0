/*
 * Reacts to the end of a VideoActivity animation by mode: 0 fades in the user options and video
 * tool bar and shows the video, 1 adds nothing, and any other value shows the back button and
 * hides the delete and disable buttons.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import dark.black.live.wallpapers.Activity.VideoActivity;
import dark.black.live.wallpapers.R;

public class VideoAnimationListener extends AnimatorListenerAdapter {

    public final VideoActivity activity;
    public final int mode;

    public VideoAnimationListener(final VideoActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animation);
                try {
                    // Alpha is zeroed before the views become visible so the fade-in starts from
                    // transparent instead of flashing at full opacity.
                    activity.findViewById(R.id.ll_user_option).setAlpha(0f);
                    activity.findViewById(R.id.videoTool).setAlpha(0f);
                    activity.findViewById(R.id.ll_user_option).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.videoTool).setVisibility(View.VISIBLE);
                    activity.setFadeINButton(activity.findViewById(R.id.ll_user_option));
                    activity.setFadeINButton(activity.findViewById(R.id.videoTool));
                    activity.videoView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                super.onAnimationEnd(animation);
                break;
            default:
                super.onAnimationEnd(animation);
                activity.findViewById(R.id.back).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.fab_delete).setVisibility(View.GONE);
                activity.findViewById(R.id.fab_disable).setVisibility(View.GONE);
                break;
        }
    }
}
