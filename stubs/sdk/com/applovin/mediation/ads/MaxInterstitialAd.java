// Stand-in for AppLovin MAX's MaxInterstitialAd (not served): loads report no fill unless
// AppLovinSdk.setNextLoadSucceeds(true); a loaded ad, when shown, reports displayed and hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loaded;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinSdk.completeLoad(() -> {
            loaded = new MaxAd() {
            };
            if (listener != null) {
                listener.onAdLoaded(loaded);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd() {
        MaxAd ad = loaded;
        loaded = null;
        AppLovinSdk.post(() -> {
            if (listener == null) {
                return;
            }
            if (ad == null) {
                listener.onAdDisplayFailed(null, new MaxError() {
                });
                return;
            }
            // Displayed and hidden fire together, with nothing drawn; the MAX SDK shows a
            // full-screen ad and reports hidden only once it is closed.
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }
}
