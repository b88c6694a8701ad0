/*
 * Runs startup steps for the splash screen, with the mode chosen at construction. Mode 0 makes
 * sure the install referrer is fetched once: it either posts event 8 on channel 5 right away or
 * connects an InstallReferrerClient whose callback carries on. Mode 1 ends a first launch. Any
 * other mode continues a repeat launch.
 */
package app.listeners;

import android.content.ContextWrapper;

import events.EventBus;
import appupdate.ReferrerCallback;
import ads.PrefsHelper;
import com.android.installreferrer.api.InstallReferrerClient;

import dark.black.live.wallpapers.Activity.SplashActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;

public final class StartupRunnable implements Runnable {
  public final int mode;
  public final SplashActivity activity;

  public StartupRunnable(SplashActivity splashActivity, int i) {
    this.mode = i;
    this.activity = splashActivity;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        // The application instance holds the referrer client so it stays reachable while the
        // connection is open.
        BlackWallpaperApplication application = BlackWallpaperApplication.instance;
        try {
          PrefsHelper prefsHelper = PrefsHelper.getInstance(BlackWallpaperApplication.appContext);
          // REFERER_SEND true means the referrer has already been handled, so only the completion
          // event is posted.
          if (prefsHelper.preferences.getBoolean("REFERER_SEND", false)) {
            EventBus.getChannel(5).post(8, null);
          } else {
            ContextWrapper context = BlackWallpaperApplication.appContext;
            if (context == null) {
              // Thrown inside the try block, so a null context ends in the same catch as any other
              // failure and posts event 8.
              throw new IllegalArgumentException("Please provide a valid Context.");
            }
            InstallReferrerClient installReferrerClient = InstallReferrerClient.newBuilder(context).build();
            application.referrerClient = installReferrerClient;
            // ReferrerCallback gets the application, the prefs and code 21, and handles the
            // connection result.
            installReferrerClient.startConnection(new ReferrerCallback(application, prefsHelper, 21));
          }
        } catch (Exception e) {
          e.printStackTrace();
          // Posting the same event on failure lets the flow go on as if the referrer step were
          // done.
          EventBus.getChannel(5).post(8, null);
        }
        break;
      case 1:
        SplashActivity splashActivity = this.activity;
        // commit stores the flag synchronously, so a restart right after this does not count as a
        // first launch again.
        splashActivity.prefManager.preferences.edit().putBoolean("IsFirstTimeLaunch", false).commit();
        splashActivity.languageFlowShown = false;
        // If an interstitial is ready it is shown; otherwise the main screen opens directly.
        if (BlackWallpaperApplication.instance.isInterstitialReady()) {
          splashActivity.showInterstitialAd();
        } else {
          splashActivity.openMainActivity();
        }
        return;
      default:
        // On a first launch this mode does nothing; mode 1 handles that case.
        if (!this.activity.prefManager.isFirstTimeLaunch()) {
          this.activity.openMainActivity();
        }
        return;
    }
  }
}
