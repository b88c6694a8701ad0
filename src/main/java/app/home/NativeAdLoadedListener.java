/*
 * Fills a category-list ad slot with an AdMob native ad once the ad has loaded. It hides the
 * holder's shimmer and inflates a fresh ad_unified_updated layout into the placeholder. It then
 * registers each asset view with the NativeAdView and copies the ad's headline, media, body,
 * action, icon, price, store, rating and advertiser into them. Last, it hands the ad to the view.
 * If the adapter has no context, the loaded ad is not shown.
 */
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

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final WallpaperCategoryAdapter adapter;
    public final RectBannerViewHolder holder;

    public NativeAdLoadedListener(WallpaperCategoryAdapter wallpaperCategoryAdapter, RectBannerViewHolder rectBannerViewHolder) {
        this.adapter = wallpaperCategoryAdapter;
        this.holder = rectBannerViewHolder;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The layout cannot be inflated without a context, so in that case nothing is shown.
        if (this.adapter.context != null) {
            this.holder.shimmerContainer.setVisibility(View.GONE);
            this.holder.adPlaceholder.setVisibility(View.VISIBLE);
            // The layout is inflated with a null parent, so its layout params come from addView
            // below rather than from the placeholder.
            View inflate = LayoutInflater.from(this.adapter.context).inflate(R.layout.ad_unified_updated, null);
            // Clears any view an earlier load left in the placeholder, so each load shows a single
            // ad view.
            this.holder.adPlaceholder.removeAllViewsInLayout();
            this.holder.adPlaceholder.addView(inflate);
            NativeAdView nativeAdView = (NativeAdView) inflate.findViewById(R.id.ad_view);
            // Registers each asset view with the NativeAdView. The SDK uses these registrations
            // when setNativeAd is called at the end.
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            // If setting the headline fails, the error is printed and the rest of the ad is still
            // filled in.
            try {
                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This call has no guard, so the layout must provide ad_media.
            nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            // Body, call to action, rating and advertiser are hidden with INVISIBLE to keep
            // their layout space; icon, price and store use GONE and collapse.
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(View.GONE);
            } else {
                nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(View.GONE);
            } else {
                nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            // Called last, so every asset is already filled in and registered when the view
            // receives the ad.
            nativeAdView.setNativeAd(nativeAd);
        }
    }
}
