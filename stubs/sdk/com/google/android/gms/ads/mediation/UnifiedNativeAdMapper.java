// Stand-in for Google Mobile Ads' UnifiedNativeAdMapper (SDK not served): holds the mapped assets.
package com.google.android.gms.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;
import java.util.Map;

/**
 * Keeps the mapped assets in protected fields with no getters, unlike the SDK's mapper, which
 * exposes each asset through a getter such as getHeadline.
 */
public class UnifiedNativeAdMapper {
    protected String headline, body, callToAction, advertiser, store, price;
    protected List<?> images;
    protected NativeAd.Image icon;
    protected Double starRating;
    protected Object adChoicesContent, videoController;
    protected boolean overrideImpressionRecording, overrideClickHandling;

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setIcon(NativeAd.Image icon) {
        this.icon = icon;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void zzd(Object adChoicesContent) {
        this.adChoicesContent = adChoicesContent;
    }

    public void zze(Object videoController) {
        this.videoController = videoController;
    }

    public void setOverrideImpressionRecording(boolean override) {
        overrideImpressionRecording = override;
    }

    public void setOverrideClickHandling(boolean override) {
        overrideClickHandling = override;
    }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }
}
