// Stand-in for Google Mobile Ads' UnifiedNativeAd (SDK not served): the older native ad format.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract List<?> getImages();

    public abstract String getBody();

    public abstract NativeAd.Image getIcon();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract String getPrice();

    public abstract Object getVideoController();

    /** The ad-choices content. */
    public abstract Object zza();
}
