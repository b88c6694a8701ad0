// Stand-in for Google Mobile Ads' MediationBannerListener (SDK not served).
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;

public interface MediationBannerListener {
    void onAdLoaded(AbstractAdViewAdapter adapter);

    void onAdFailedToLoad(AbstractAdViewAdapter adapter, AdError adError);

    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClicked(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);

    /** An app event from the banner: name and data. */
    void zzd(AbstractAdViewAdapter adapter, String name, String data);
}
