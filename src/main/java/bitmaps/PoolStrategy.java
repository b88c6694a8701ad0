package bitmaps;

import android.graphics.Bitmap;

/** How a bitmap pool files and finds bitmaps. */
public interface PoolStrategy {
    void onBitmapLoaded(Bitmap bitmap);

    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String describeBitmap(Bitmap bitmap);

    String describeSize(int width, int height, Bitmap.Config config);

    int sizeOf(Bitmap bitmap);
}
