/*
 * View holder for the loading row; it makes the progress view visible as soon as it is created.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressViewHolder(View view) {
        super(view);
        view.findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }
}
