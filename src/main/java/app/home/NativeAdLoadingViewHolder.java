/*
 * Holds the views of a native ad slot in the list: the native loading layout, the shimmer, and the
 * frame the ad goes in. The frame and the shimmer get the same list margins, so the loaded ad
 * lines up with its loading state.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import dark.black.live.wallpapers.R;

/**
 * Holds a native-ad slot. Unlike ListBannerViewHolder, it always applies the list margins,
 * whatever the adsLoaded flag says.
 */
public final class NativeAdLoadingViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout placeholder;
    public LinearLayout nativeLoading;
    public ShimmerFrameLayout shimmerContainer;

    public NativeAdLoadingViewHolder(Context context, View view) {
        super(view);
        LinearLayout rectangleLoading = (LinearLayout) view.findViewById(R.id.ll_rectagle_loading);
        this.nativeLoading = (LinearLayout) view.findViewById(R.id.ll_native_loading);
        this.shimmerContainer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container_native);
        this.placeholder = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);
        // Each dimension is read from resources and truncated to whole pixels, e.g. 16.5 px
        // becomes 16. The left value fills the first and third arguments and the top value the
        // second and fourth, for both views alike.
        com.google.android.material.datepicker.AppUtils.setMargins(this.placeholder, (int) context.getResources().getDimension(R.dimen.listong_ad_margin_left), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_top), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_left), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_top));
        com.google.android.material.datepicker.AppUtils.setMargins(this.shimmerContainer, (int) context.getResources().getDimension(R.dimen.listong_ad_margin_left), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_top), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_left), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_top));
    }
}
