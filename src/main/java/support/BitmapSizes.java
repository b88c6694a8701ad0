/*
 * Reports a bitmap's allocated memory, which can exceed its pixel data when the bitmap is reused.
 */
package support;

import android.graphics.Bitmap;

/** Bitmap memory sizes. */
public final class BitmapSizes {
    private BitmapSizes() {
    }

    public static int byteCount(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
