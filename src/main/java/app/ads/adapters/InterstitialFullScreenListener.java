/*
 * Maps the full-screen callbacks of a shown interstitial onto a mediation interstitial listener,
 * reporting the stored adapter each time: a dismissal becomes onAdClosed and a show becomes
 * onAdOpened.
 */
package app.ads.adapters;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class InterstitialFullScreenListener extends FullScreenContentCallback {
    public final AbstractAdViewAdapter adapter;
    public final MediationInterstitialListener listener;

    public InterstitialFullScreenListener(final AbstractAdViewAdapter adapter, final MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    /**
     * Only these two events are overridden; any other full-screen callbacks keep the base-class
     * behavior and reach no listener.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        listener.onAdClosed(adapter);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        listener.onAdOpened(adapter);
    }
}
