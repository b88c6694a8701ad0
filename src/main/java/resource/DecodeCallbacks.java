package resource;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Called by a bitmap decoder: before bounds are read, and when the bitmap is decoded. */
public interface DecodeCallbacks {
    void invalidate();

    /**
     * Gets the decoded bitmap together with the decoder's BitmapPool.
     */
    void encodeBitmap(Bitmap bitmap, BitmapPool pool);
}
