// Stand-in for SafeDK's SpecialsBridge (not served): passes each call through.
package com.safedk.android.internal.special;

import com.applovin.mediation.ads.MaxAdView;

public final class SpecialsBridge {
    public static void maxAdViewDestroy(MaxAdView adView) {
        adView.destroy();
    }
}
