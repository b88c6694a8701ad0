/*
 * Opens a store page for an app when a dialog button is pressed, then may finish the activity. A
 * URL without "id=" is opened as given. Otherwise, or when the URL is empty, an app id is picked
 * and the installed Play Store app is tried first, with the Google Play web page as fallback. The
 * activity is finished only when finishOnOpen is set and one of the first two routes counted as
 * opened.
 */
package app.listeners;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.safedk.android.utils.Logger;

import dark.black.live.wallpapers.Activity.MainActivity;

import java.util.List;

public final class MarketLinkClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String url;
    /**
     * When true the hosting activity is finished after a link opens; the web fallback does not
     * count as opened.
     */
    public final boolean finishOnOpen;

    public MarketLinkClickListener(final MainActivity activity, final String url, final boolean finishOnOpen) {
        this.activity = activity;
        this.url = url;
        this.finishOnOpen = finishOnOpen;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        final Context context = activity;
        final String url = this.url;
        boolean opened = false;
        // With an empty or null url the app's own package name is the id, so this app's own store
        // page is shown.
        String appId = context.getPackageName();
        if (!TextUtils.isEmpty(url)) {
            String[] separated = url.split("id=");
            if (separated.length > 1) {
                appId = separated[1];
            } else {
                // A link without an app id is opened as it is
                try {
                    safeStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Set even if the start threw, so no store fallback runs.
                opened = true;
            }
        }
        if (!opened) {
            opened = openInstalledMarket(context, appId);
            if (!opened) {
                openWebMarket(context, appId);
            }
        }
        if (opened && finishOnOpen) {
            activity.finish();
        }
    }

    private void openWebMarket(final Context context, final String appId) {
        try {
            final String url = "https://play.google.com/store/apps/details?id=" + appId;
            safeStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean openInstalledMarket(final Context context, final String appId) {
        boolean opened = false;
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo info : resolveInfo) {
            try {
                if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                    final ActivityInfo activityInfo = info.activityInfo;
                    intent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                    safeStartActivity(context, intent);
                    opened = true;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return opened;
    }

    /**
     * Logs a fixed tag, ignores a null intent and otherwise starts the activity; startActivity
     * failures reach the caller, so each call site catches them.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        context.startActivity(intent);
    }
}
