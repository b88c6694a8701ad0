package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import dark.black.live.wallpapers.R;

/**
 * Fills the shared rect-banner holder with an AdMob native ad once loaded.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final WallpaperCategoryAdapter adapter;
    public final RectBannerViewHolder holder;

    public NativeAdLoadedListener(WallpaperCategoryAdapter wallpaperCategoryAdapter, RectBannerViewHolder rectBannerViewHolder) {
        this.adapter = wallpaperCategoryAdapter;
        this.holder = rectBannerViewHolder;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Skips binding when the adapter has no context left.
        if (this.adapter.context != null) {
            this.holder.shimmerContainer.setVisibility(8);
            this.holder.adPlaceholder.setVisibility(0);
            View inflate = LayoutInflater.from(this.adapter.context).inflate(R.layout.ad_unified_updated, null);
            // Remove earlier content so a reloaded ad replaces, rather than stacks on, the
            // previous one.
            this.holder.adPlaceholder.removeAllViewsInLayout();
            this.holder.adPlaceholder.addView(inflate);
            NativeAdView nativeAdView = (NativeAdView) inflate.findViewById(R.id.ad_view);
            // Every asset view must be registered before setNativeAd so the SDK can track clicks
            // and impressions on it.
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            try {
                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            } catch (Exception e) {
                e.printStackTrace();
            }
            nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            // Body, call to action, rating and advertiser are hidden with INVISIBLE (4) to keep
            // their layout space; icon, price and store use GONE (8) and collapse.
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(4);
            } else {
                nativeAdView.getBodyView().setVisibility(0);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(4);
            } else {
                nativeAdView.getCallToActionView().setVisibility(0);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(8);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(0);
            }
            if (nativeAd.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(8);
            } else {
                nativeAdView.getPriceView().setVisibility(0);
                ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(8);
            } else {
                nativeAdView.getStoreView().setVisibility(0);
                ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(4);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(0);
            }
            if (nativeAd.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(4);
            } else {
                ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(0);
            }
            // Called last, after all assets are filled, so the SDK registers the completed view.
            nativeAdView.setNativeAd(nativeAd);
        }
    }
}
