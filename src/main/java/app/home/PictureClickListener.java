package app.home;

import android.view.View;

/**
 * Click listener of a picture grid cell (mode 1): tells the adapter's listener which picture was
 * tapped, with the whole picture list.
 */
public final class PictureClickListener implements View.OnClickListener {
    public final PictureAdapter adapter;
    public final PictureViewHolder holder;
    /**
     * Captured at bind time, so the listener must be rebound if items shift.
     */
    public final int position;
    public final int mode;

    public PictureClickListener(PictureAdapter adapter, PictureViewHolder holder, int position, int mode) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 1 ignores the tap.
        switch (mode) {
            case 1: // PictureAdapter: a picture of the gallery
                adapter.listener.onItemClick(position, adapter.pictures);
                break;
            default:
                break;
        }
    }
}
