/*
 * Relays banner ad lifecycle events from the Google Mobile Ads AdListener, along with app events,
 * to a mediation banner listener. Every forwarded call passes the stored adapter as its first
 * argument. Both fields are set once in the constructor and only read afterwards, so each event is
 * forwarded once, in the order the SDK delivers it.
 */
package app.ads.adapters;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationBannerListener;

public final class BannerAdListenerForwarder extends AdListener implements AppEventListener, zza {
    /**
     * Identifies the source of each forwarded event, so the listener can tell which adapter
     * reported it.
     */
    public final AbstractAdViewAdapter adViewAdapter;
    public final MediationBannerListener bannerListener;

    public BannerAdListenerForwarder(final AbstractAdViewAdapter adViewAdapter, final MediationBannerListener bannerListener) {
        this.adViewAdapter = adViewAdapter;
        this.bannerListener = bannerListener;
    }

    @Override
    public final void onAdClicked() {
        bannerListener.onAdClicked(adViewAdapter);
    }

    @Override
    public final void onAdClosed() {
        bannerListener.onAdClosed(adViewAdapter);
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        // The load error is handed on unchanged.
        bannerListener.onAdFailedToLoad(adViewAdapter, loadAdError);
    }

    @Override
    public final void onAdLoaded() {
        bannerListener.onAdLoaded(adViewAdapter);
    }

    @Override
    public final void onAdOpened() {
        bannerListener.onAdOpened(adViewAdapter);
    }

    @Override
    public final void onAppEvent(final String name, final String data) {
        // App events go through zzd with the name and data exactly as received, unlike the other
        // callbacks, which use the listener's named methods.
        bannerListener.zzd(adViewAdapter, name, data);
    }
}
