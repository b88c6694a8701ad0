/*
 * Click handler for the home screen's own advert row: when the banner has an action URL, it flags
 * the application to skip an interstitial once, logs an ad click and opens the URL.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.Banner;

/** Opens the web page of the home screen's own advert row, when it has one. */
public final class LocalBannerClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final Banner banner;

    public LocalBannerClickListener(HomeAdapter adapter, Banner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        // Without a URL the row does nothing on tap, not even log.
        if (TextUtils.isEmpty(banner.getAction_url())) {
            return;
        }
        // The flag is set before the page opens, on the shared application instance.
        BlackWallpaperApplication.instance.skipInterstitialOnce = true;
        com.bumptech.glide.AnalyticsLogger.logAdEvent("Advertise Click", "Local Banner", "Home");
        // Any exception thrown while opening the page is printed instead of propagating out of the
        // click.
        try {
            CategoryLinkClickListener.startActivityWithLog(adapter.context, new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getAction_url())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
