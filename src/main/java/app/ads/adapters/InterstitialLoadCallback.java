/*
 * Receives the result of an interstitial load and reports it to a mediation interstitial listener
 * on behalf of an adapter. On success it stores the ad on the adapter and attaches an
 * InterstitialFullScreenListener before reporting the load, so later show and dismiss events reach
 * the same listener.
 */
package app.ads.adapters;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AbstractAdViewAdapter adapter;
    public final MediationInterstitialListener listener;

    public InterstitialLoadCallback(final AbstractAdViewAdapter adapter, final MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(final InterstitialAd ad) {
        // Set before onAdLoaded is reported, so code reacting to that call already finds the ad on
        // the adapter.
        adapter.mInterstitialAd = ad;
        ad.setFullScreenContentCallback(new InterstitialFullScreenListener(adapter, listener));

        listener.onAdLoaded(adapter);
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        // On failure mInterstitialAd is left as it was, and no content callback is attached.
        listener.onAdFailedToLoad(adapter, loadAdError);
    }
}
