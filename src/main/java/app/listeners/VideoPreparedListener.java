/*
 * Fits a prepared video to its view by scaling it like a center crop, then mutes and loops it.
 */
package app.listeners;

import android.media.MediaPlayer;

import dark.black.live.wallpapers.Activity.VideoActivity;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoActivity activity;

    public VideoPreparedListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        //Adjust the size of the video
        //so it fits on the screen
        final float videoRatio = mediaPlayer.getVideoWidth() / (float) mediaPlayer.getVideoHeight();
        final float screenRatio = activity.videoView.getWidth() / (float) activity.videoView.getHeight();
        // E.g. a 1080x1920 video (0.5625) in a 1080x2400 view (0.45) gives 1.25, so the view is
        // widened 1.25 times; a 720x1280 video in a 1080x1600 view (0.675) gives about 0.833 and
        // the height is scaled by 1.2.
        final float scaleValue = videoRatio / screenRatio;
        if (scaleValue >= 1f) {
            activity.videoView.setScaleX(scaleValue);
        } else {
            activity.videoView.setScaleY(1f / scaleValue);
        }
        mediaPlayer.setVolume(0f, 0f);
        mediaPlayer.setLooping(true);
    }
}
