/*
 * Gives every RecyclerView item the same spacing on all four sides, so neighbours end up two
 * spacings apart: with spacing 8, 16 pixels separate items and 8 border the edges.
 */
package app.wallpaper.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect,
                                     View view,
                                     RecyclerView parent,
                                     RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.top = spacing;
    }
}
