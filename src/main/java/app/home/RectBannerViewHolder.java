/*
 * Caches the views of one rectangle banner row. The owner's banner loaders receive this holder,
 * and BannerAdListener hides shimmerContainer and shows adPlaceholder once the banner loads.
 */
package app.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import dark.black.live.wallpapers.R;

public final class RectBannerViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout adPlaceholder;
    public LinearLayout nativeLoading;
    public LinearLayout rectangleLoading;
    public ShimmerFrameLayout shimmerContainer;

    public RectBannerViewHolder(View view) {
        super(view);
        this.rectangleLoading = (LinearLayout) view.findViewById(R.id.ll_rectagle_loading);
        this.nativeLoading = (LinearLayout) view.findViewById(R.id.ll_native_loading);
        this.shimmerContainer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container_native);
        // findViewById returns null for an id missing from the row's layout, so any such field is
        // null.
        this.adPlaceholder = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);
    }
}
