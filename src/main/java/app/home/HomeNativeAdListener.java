/*
 * Binds a loaded native ad into a home-feed ad row. The layout ad_unified_updated is inflated into
 * the holder's placeholder, each asset view is registered on the NativeAdView, and
 * HomeAdapter.populateNativeAd fills them. Any exception during binding is printed, and the row
 * keeps its shimmer.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.R;

public final class HomeNativeAdListener implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    public final HomeAdapter adapter;
    public final AdPlaceholderViewHolder holder;

    public HomeNativeAdListener(HomeAdapter adapter, AdPlaceholderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        try {
            // An ad that arrives before the application reports itself initialized is destroyed
            // and not shown. If destroy throws, the exception is printed and the binding below
            // still runs.
            if (!BlackWallpaperApplication.isInitialized) {
                nativeAd.destroy();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            View view = LayoutInflater.from(this.adapter.context).inflate(R.layout.ad_unified_updated, null);
            // Clearing the placeholder first means a recycled holder shows only the newest ad,
            // never an old one beneath it.
            this.holder.adPlaceholder.removeAllViews();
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
            // This is the static form, which takes the adapter as its first argument, unlike the
            // wallpaper list adapter's instance method.
            HomeAdapter.populateNativeAd(this.adapter, nativeAd, nativeAdView);
            // The shimmer is hidden and the ad shown only after binding
            // succeeds.
            this.holder.shimmerContainer.setVisibility(View.GONE);
            this.holder.adPlaceholder.setVisibility(View.VISIBLE);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
