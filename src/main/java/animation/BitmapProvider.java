/*
 * Supplies a Bitmap on demand through its single loadBitmap method.
 */
package animation;

import android.graphics.Bitmap;

public interface BitmapProvider {
  Bitmap loadBitmap();
}
