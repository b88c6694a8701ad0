/*
 * Handles clicks on the main screen by mode. The modes open the navigation drawer, open search,
 * close or confirm the exit dialog, open a remote link in a browser, or show a reward dialog. The
 * two static helpers write a fixed debug line through the Logger before starting an activity or
 * custom tab. They return early only when their intent or URI is null.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.safedk.android.utils.Logger;

import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.Activity.SearchActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

public final class MainClickListener implements View.OnClickListener {
  /**
   * 0 drawer, 1 search, 2 dismiss exit dialog, 3 dismiss and finish, 4 open link, any other value
   * shows the reward dialog.
   */
  public final int mode;
  public final MainActivity activity;

  public MainClickListener(MainActivity mainActivity, int i) {
    this.mode = i;
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(final View view) {
    switch (this.mode) {
      case 0:
        this.activity.drawerLayout.openDrawer(GravityCompat.START);
        break;
      case 1:
        com.bumptech.glide.AnalyticsLogger.logEvent("Search", "Open", "Home");
        Intent intent = new Intent(this.activity, SearchActivity.class);
        startActivityLogged(this.activity, intent);
        break;
      case 2:
        this.activity.exitDialog.dismiss();
        break;
      case 3:
        // The exit dialog is dismissed before finish so its window is gone before the activity
        // closes.
        this.activity.exitDialog.dismiss();
        this.activity.finish();
        break;
      case 4:
        MainActivity mainActivity3 = this.activity;
        // Set before any launch is tried, so the flag stays raised even if both attempts below
        // fail.
        BlackWallpaperApplication.instance.skipInterstitialOnce = true;
        try {
          String str = ControllerSingleton.getInstance().getDataList().getLogic().getBelmevik_link();
          com.bumptech.glide.AnalyticsLogger.logEvent("Belmevik", "Quize", "Open");
          CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
          builder.setToolbarColor(ContextCompat.getColor(mainActivity3, R.color.black));
          builder.addDefaultShareMenuItem();
          CustomTabsIntent customTabsIntent = builder.build();
          // Pinning the package makes launchUrl throw when that browser is absent, which sends
          // control to the fallback.
          customTabsIntent.intent.setPackage("com.android.chrome");
          launchUrlLogged(customTabsIntent, mainActivity3, Uri.parse(str));
        } catch (Exception e) {
          e.printStackTrace();
          // Fall back to any browser when Chrome custom tabs are unavailable
          try {
            // The link is fetched again here because the first attempt may have failed either on
            // the lookup or on the launch. If this lookup or the start throws too, a toast is
            // shown.
            String str = ControllerSingleton.getInstance().getDataList().getLogic().getBelmevik_link();
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(str));
            // NEW_TASK lets the browser open as a separate task.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityLogged(mainActivity3, intent2);
          } catch (Exception ex) {
            Toast.makeText(mainActivity3, R.string.no_browser, Toast.LENGTH_LONG).show();
          }
        }
        break;
      default:
        Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through its two views, each wired to
        // RewardedAdClickListener with code 0 or 1.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.gift_dialog);
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((RelativeLayout) dialog.findViewById(R.id.get_gift_lyt))
            .setOnClickListener(new RewardedAdClickListener(this, dialog, 0));
        ((TextView) dialog.findViewById(R.id.no_thanks_txt))
            .setOnClickListener(new RewardedAdClickListener(this, dialog, 1));
        dialog.show();
        break;
    }
  }

  public static void startActivityLogged(Context context, Intent intent) {
    // The log line is written even when the intent is null and nothing is started.
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    context.startActivity(intent);
  }

  public static void launchUrlLogged(CustomTabsIntent customTabsIntent, Context context, Uri uri) {
    // As in startActivityLogged, the log line comes first and a null URI skips the launch.
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V");
    if (uri == null) {
      return;
    }
    customTabsIntent.launchUrl(context, uri);
  }
}
