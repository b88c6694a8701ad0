/*
 * Wraps one Google Mobile Ads NativeAdView and registers its child views as the ad's asset views,
 * so a later binder only has to fill them and attach the ad.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import dark.black.live.wallpapers.R;

public final class NativeAdContentViewHolder extends RecyclerView.ViewHolder {

    public NativeAdView nativeAdView;

    public NativeAdContentViewHolder(View itemView) {
        super(itemView);
        nativeAdView = itemView.findViewById(R.id.ad_view);

        // Set the media view.
        final MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        // Each asset view is looked up inside nativeAdView, not itemView, so every id must sit
        // under the ad_view subtree for the SDK to know which view shows which asset.
        nativeAdView.setMediaView(mediaView);
        // Set other ad assets.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

    }
}
