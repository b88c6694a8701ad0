/*
 * Forwards an incoming launch to MainActivity when BlackWallpaperApplication reports it is
 * initialized, or to SplashActivity otherwise, then finishes itself. Before forwarding, it copies
 * the nested "bundle" extra into the outgoing intent and logs an open event chosen by that
 * bundle's keys.
 */
package dark.black.live.wallpapers.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.AnalyticsLogger;

import dark.black.live.wallpapers.BlackWallpaperApplication;

public class AlertActivity
        extends Activity {
    public final void onCreate(Bundle bundle) {
        Intent intent;
        super.onCreate(bundle);
        try {
            if (BlackWallpaperApplication.isInitialized) {
                intent = new Intent(this, MainActivity.class);
                // An existing MainActivity is reused instead of stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else {
                intent = new Intent(this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // With no extras at all, the generic open event is logged. With extras but no "bundle"
            // entry, or a bundle holding neither "post" nor "category", nothing is logged or
            // forwarded.
            if (this.getIntent() != null && this.getIntent().getExtras() != null) {
                bundle = this.getIntent().getBundleExtra("bundle");
                if (bundle != null) {
                    intent.putExtras(bundle);
                    if (bundle.containsKey("post")) {
                        AnalyticsLogger.logEvent("Push Notification New", "Image Push Notification", "Open");
                    } else if (bundle.containsKey("category")) {
                        AnalyticsLogger.logEvent("Push Notification New", "Category Push", "Open");
                    }
                }
            } else {
                AnalyticsLogger.logEvent("Push Notification New", "Push Notification", "Open");
            }
            this.startActivity(intent);
            // Finishing keeps this activity out of the back stack, so Back from the target does
            // not return here.
            this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
