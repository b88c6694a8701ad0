/*
 * Click listener for BlackScreenActivity whose kind picks the action: kind 0 leaves the screen,
 * and any other kind opens WatchTutorialActivity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import dark.black.live.wallpapers.Activity.BlackScreenActivity;
import dark.black.live.wallpapers.Activity.WatchTutorialActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

public final class BlackScreenClickListener implements View.OnClickListener {
    public final int kind;

    public final BlackScreenActivity activity;

    public BlackScreenClickListener(BlackScreenActivity screenActivity, int n) {
        kind = n;
        activity = screenActivity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            default:

                    safedkStartActivity(activity, new Intent(activity, WatchTutorialActivity.class));

                break;

            case 0:

                // When the toggle has marked an interstitial as pending, the ad is shown through
                // the application and the activity is not finished here; otherwise the
                // application's request count is bumped and the activity finishes directly.
                if (ControllerSingleton.getInstance() != null && activity.interstitialPending) {

                    BlackWallpaperApplication.instance.showInterstitialAd(activity, true, true);
                } else {
                    BlackWallpaperApplication.instance.incrementRequestCount();
                    activity.finish();
                }

                break;


        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
