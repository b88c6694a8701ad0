/*
 * Handles the two buttons of a reward dialog. Mode 0 refreshes the activity's reward flags, shows
 * the rewarded ad if one is loaded and closes the dialog; any other mode cancels the dialog, which
 * unlike dismiss also fires its cancel listener.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.PrefsHelper;
import appupdate.ReferrerCallback;
import dark.black.live.wallpapers.Activity.MainActivity;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final MainClickListener holder;
    public final Dialog dialog;
    public final int mode;

    public RewardedAdClickListener(final MainClickListener holder, final Dialog dlg, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.dialog = dlg;
    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0:
                final MainActivity activity = holder.activity;
                final ImageView iv = activity.giftButton;
                activity.rewardEnabled = PrefsHelper.isRewardEnabled(activity);
                activity.rewardPending = false;
                final RewardedAd rewardedAd = activity.rewardedAd;
                if (rewardedAd == null) {
                    Log.e("BaseActivity", "The rewarded ad wasn't ready yet.");
                } else {
                    // The full-screen callback is set before show so it receives the ad's show and
                    // dismiss events; the ReferrerCallback is the listener told when the user
                    // earns the reward.
                    rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, 0));
                    activity.rewardedAd.show(activity, new ReferrerCallback(activity, iv, 20));
                }
                // Dismissed whether or not the ad was ready.
                dialog.dismiss();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
