// Stand-in for Google Ad Manager's AdManagerInterstitialAd (SDK not served).
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdManagerInterstitialAd extends InterstitialAd {
    /**
     * The ad unit and request are ignored here.
     */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        MobileAds.completeLoad(callback, new AdManagerInterstitialAd());
    }
}
