package appupdate;

import android.view.View;
import android.widget.ImageView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.PrefsHelper;
import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import events.EventBus;

/**
 * Callback and holder chosen by its selector: 20 the rewarded ad's reward, 21 the install
 * referrer connection, 22 the last install state of an update; the one-argument form only holds
 * a service.
 */
public final class ReferrerCallback implements InstallReferrerStateListener, OnUserEarnedRewardListener {
    public final int selector;
    public final Object owner;
    public final Object arg;
    public Object service;
    public Object value;
    public Object updateInfo;

    public ReferrerCallback(Object owner, Object arg, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.arg = arg;
    }

    public ReferrerCallback(Object service) {
        // Selector -1 matches no case, so both callbacks do nothing for this holder.
        this(null, null, -1);
        this.service = service;
    }

    /**
     * The initial value is not used; this form only sets the selector.
     */
    public ReferrerCallback(int selector, int initial) {
        this(null, null, selector);
    }

    /** 21: stores the referrer once it is read, then starts the silent login (event 8). */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Only selector 21 acts here. Any other selector ignores the callback.
        switch (selector) {
            case 21:
                BlackWallpaperApplication application = (BlackWallpaperApplication) owner;
                try {
                    // Only an OK response reads and stores the referrer. Other codes go straight
                    // to the event.
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        String referrer = application.referrerClient.getInstallReferrer().getInstallReferrer();
                        ((PrefsHelper) arg).preferences.edit().putString("REFFERAL_ID", referrer)
                                .putBoolean("REFERER_SEND", true).commit();
                        // Closed only after the referrer has been stored.
                        application.referrerClient.endConnection();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted whatever the response or exception, so the login starts even without a
                // referrer.
                EventBus.getChannel(5).post(8, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        switch (selector) {
            case 20: { // RewardedAdClickListener: MainActivity and its gift button
                // The gift is taken for today: the button hides until a day has passed.
                MainActivity activity = (MainActivity) owner;
                activity.rewardPending = true;
                ((ImageView) arg).setVisibility(View.GONE);
                // Stored as epoch milliseconds. apply writes it in the background.
                activity.prefs.preferences.edit().putLong("ONCE_A_DAY", System.currentTimeMillis()).apply();
                break;
            }
            default:
                break;
        }
    }
}
