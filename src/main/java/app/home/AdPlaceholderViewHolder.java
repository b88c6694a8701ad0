/*
 * Caches the four views of one home-screen ad row, looked up once by id, so the native ad
 * listeners can swap the loading shimmer for the inflated ad without repeated lookups.
 */
package app.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import dark.black.live.wallpapers.R;

public final class AdPlaceholderViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout adPlaceholder;
    public LinearLayout nativeLoading;
    public LinearLayout rectangleLoading;
    public ShimmerFrameLayout shimmerContainer;

    public AdPlaceholderViewHolder(View view) {
        super(view);
        this.rectangleLoading = (LinearLayout) view.findViewById(R.id.ll_rectagle_loading);
        this.nativeLoading = (LinearLayout) view.findViewById(R.id.ll_native_loading);
        // The native ad listeners set this to GONE and adPlaceholder to VISIBLE once an ad is
        // bound, so until then the shimmer is what the row shows.
        this.shimmerContainer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container_native);
        this.adPlaceholder = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);
    }
}
