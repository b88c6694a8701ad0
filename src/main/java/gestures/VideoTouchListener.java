/*
 * A touch listener bound to VideoActivity. In mode 2, each finger lift toggles the option bar and
 * the video tool between fading out and fading in, judged by the option bar's alpha. It returns
 * true for every event, consuming all touches in every mode.
 */
package gestures;

import android.view.MotionEvent;
import android.view.View;

import dark.black.live.wallpapers.Activity.VideoActivity;
import dark.black.live.wallpapers.R;

/**
 * Touches on the video; mode 2 (VideoActivity's preview) shows or hides the buttons on each tap.
 */
public final class VideoTouchListener implements View.OnTouchListener {
    public final VideoActivity activity;
    public final int mode;

    public VideoTouchListener(VideoActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (mode == 2 && event.getAction() == MotionEvent.ACTION_UP) {
            View options = activity.findViewById(R.id.ll_user_option);
            // While the option bar is not visible, taps are consumed without toggling.
            if (options.getVisibility() != View.VISIBLE) {
                return true;
            }
            // Any alpha above zero counts as shown, so a tap during a fade reverses it.
            if (options.getAlpha() > 0f) {
                activity.setFadeOutButton(options);
                activity.setFadeOutButton(activity.findViewById(R.id.videoTool));
            } else {
                activity.setFadeINButton(options);
                activity.setFadeINButton(activity.findViewById(R.id.videoTool));
            }
        }
        return true;
    }
}
