/*
 * Holds the loading views of a native ad row: a linear loading layout, a shimmer container and the
 * frame that later receives the ad. When the adapter's static adsLoaded flag is set at
 * construction, the frame and the shimmer both get the listing ad margins.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import dark.black.live.wallpapers.R;

public final class LoadingAdViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout nativeLoadingLayout;
    public ShimmerFrameLayout shimmerContainer;
    public FrameLayout adPlaceholder;

    public LoadingAdViewHolder(Context context,View v) {
        super(v);
        LinearLayout rectLoading = v.findViewById(R.id.ll_rectagle_loading);
        this.nativeLoadingLayout = v.findViewById(R.id.ll_native_loading);
        this.shimmerContainer = v.findViewById(R.id.shimmer_view_container_native);
        this.adPlaceholder = v.findViewById(R.id.fl_adplaceholder);
        // The listing margins are applied only when WallpaperListAdapter.adsLoaded is already set at the
        // moment this holder is built. Holders built earlier keep the layout's own margins.
        if (WallpaperListAdapter.adsLoaded) {
            // The left dimension is passed first and third and the top dimension second and
            // fourth; getDimension returns pixels scaled by density, so 8dp at density 2.0 gives
            // 16.0, and the int cast drops any fraction, so 16.5 becomes 16.
            com.google.android.material.datepicker.AppUtils.setMargins(this.adPlaceholder, (int) context.getResources().getDimension(R.dimen.listong_ad_margin_left), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_top), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_left), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_top));
            com.google.android.material.datepicker.AppUtils.setMargins(this.shimmerContainer, (int) context.getResources().getDimension(R.dimen.listong_ad_margin_left), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_top), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_left), (int) context.getResources().getDimension(R.dimen.listong_ad_margin_top));
            return;
        }
    }
}
