/*
 * Unlike the home listeners, this one shows the placeholder before inflating and populating, and
 * it has no try/catch. An exception while binding therefore goes up to the caller and leaves an
 * empty placeholder visible.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import dark.black.live.wallpapers.R;

/**
 * Binds a native ad into a loading row of the wallpaper list. Nothing is bound once the
 * adapter's context is null.
 */
public final class NativeAdDisplayListener implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    public final WallpaperListAdapter adapter;
    public final LoadingAdViewHolder holder;

    public NativeAdDisplayListener(WallpaperListAdapter adapter, LoadingAdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // A null context leaves the row untouched with its shimmer showing, and the loaded ad is
        // neither bound nor destroyed here.
        if (this.adapter.context != null) {
            this.holder.shimmerContainer.setVisibility(View.GONE);
            this.holder.adPlaceholder.setVisibility(View.VISIBLE);
            View view = LayoutInflater.from(this.adapter.context).inflate(R.layout.ad_unified_updated, null);
            // removeAllViewsInLayout drops the old ad views without requesting a layout by itself,
            // and the addView below then requests one.
            this.holder.adPlaceholder.removeAllViewsInLayout();
            this.holder.adPlaceholder.addView(view);
            NativeAdView nativeAdView = (NativeAdView) view.findViewById(R.id.ad_view);
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            // The adapter's instance populateNativeAd runs after every asset view above is
            // registered, so it sees the complete NativeAdView.
            this.adapter.populateNativeAd(nativeAd, nativeAdView);
        }
    }
}
