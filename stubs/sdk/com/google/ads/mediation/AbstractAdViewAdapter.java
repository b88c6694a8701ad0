// Stand-in for Google Mobile Ads' AbstractAdViewAdapter (SDK not served): the mediation adapter base.
package com.google.ads.mediation;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AbstractAdViewAdapter {
    public InterstitialAd mInterstitialAd;
}
