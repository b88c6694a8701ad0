/*
 * Holds the views of a rectangle banner slot: the loading layout, the shimmer shown while the ad
 * loads, and the frame the ad is placed in. ListBannerAdListener later hides the shimmer and shows
 * the frame. Margins for the frame and the shimmer depend on a flag read once, at construction.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import dark.black.live.wallpapers.R;

public final class ListBannerViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout placeholder;
    public LinearLayout rectangleLoading;
    public ShimmerFrameLayout shimmerContainer;

    public ListBannerViewHolder(Context context, View view) {
        super(view);

            this.rectangleLoading = (LinearLayout) view.findViewById(R.id.ll_rectagle_loading);
			LinearLayout nativeLoading = (LinearLayout) view.findViewById(R.id.ll_native_loading);
            this.shimmerContainer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container_native);
            this.placeholder = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);
        // Margins are applied only if the static WallpaperListAdapter.adsLoaded flag is set when
        // the holder is built. Holders built earlier keep their layout margins, even if the flag
        // turns true later.
        if (WallpaperListAdapter.adsLoaded) {
            // The left dimension fills the first and third arguments and the top dimension the
            // second and fourth, so both horizontal sides match and both vertical sides match.
            // Each value is truncated, e.g. 12.6 px becomes 12.
            com.google.android.material.datepicker.AppUtils.setMargins(this.placeholder, (int) context.getResources().getDimension(R.dimen.listong_ad_margin_left), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_top), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_left), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_top));
            com.google.android.material.datepicker.AppUtils.setMargins(this.shimmerContainer, (int) context.getResources().getDimension(R.dimen.listong_ad_margin_left), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_top), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_left), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_top));
        }
    }
}
