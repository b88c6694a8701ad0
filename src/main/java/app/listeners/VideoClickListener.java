/*
 * Routes VideoActivity clicks by mode: 0 is back, 1 asks for confirmation with false and any other
 * value with true, both through VideoActivity.showConfirmDialog.
 */
package app.listeners;

import android.view.View;

import dark.black.live.wallpapers.Activity.VideoActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

public class VideoClickListener implements View.OnClickListener {

    public final VideoActivity activity;
    public final int mode;

    public VideoClickListener(final VideoActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0:
                // When the video was downloaded and a controller exists, leaving goes through
                // showInterstitialAd instead of a plain finish.
                if (activity.downloaded && ControllerSingleton.getInstance() != null) {
                    BlackWallpaperApplication.instance.showInterstitialAd(activity, true, false);
                } else {
                    activity.finish();
                }
                break;
            case 1:
                VideoActivity.showConfirmDialog(activity, false);
                break;
            default:
                VideoActivity.showConfirmDialog(activity, true);
                break;
        }
    }
}
