/*
 * Holds the view for a loading row; it looks up no children and keeps no state.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
    }
}
