/*
 * Builds a native ad mapper by reading each asset of a UnifiedNativeAd once in the constructor and
 * setting it on the mapper. The constructor also turns on both override flags and passes the
 * wrapped ad's video controller through. trackViews inspects the container view passed in.
 */
package app.ads.adapters;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

public final class UnifiedNativeAdWrapper extends UnifiedNativeAdMapper {
    public UnifiedNativeAdWrapper(UnifiedNativeAd wrapped) {
        setHeadline(wrapped.getHeadline());
        setImages(wrapped.getImages());
        setBody(wrapped.getBody());
        setIcon(wrapped.getIcon());
        setCallToAction(wrapped.getCallToAction());
        setAdvertiser(wrapped.getAdvertiser());
        setStarRating(wrapped.getStarRating());
        setStore(wrapped.getStore());
        setPrice(wrapped.getPrice());
        zzd(wrapped.zza());
        // Both flags are set to true, which marks impression recording and click handling as
        // handled by this mapper instead of by default tracking.
        setOverrideImpressionRecording(true);
        setOverrideClickHandling(true);
        zze(wrapped.getVideoController());
    }

    @Override
    public final void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonclickableAssetViews) {
        // Both branches are left unimplemented and throw a NullPointerException.
        if(containerView instanceof zzg) {
            throw null;
        }

        // The lookup result is cast to zze. When it is null, the following branch is skipped and
        // the method returns without further work.
        final zze nativeAdView = (zze) zze.zza.get(containerView);

        if(nativeAdView != null) {
            throw null;
        }
    }
}
