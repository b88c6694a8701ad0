package app.wallpaper.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.material.datepicker.f_2;

/**
 * Blurs {@code sourceBitmap} with the app's blur ({@link f_2#i}) when {@code enabled}; the radius
 * asked for is kept, the app's blur has one fixed strength.
 */
public final class BitmapBlurBuilder {
    public final Context context;
    public Bitmap sourceBitmap;
    public boolean enabled;
    public float radius;

    public BitmapBlurBuilder(Context context) {
        this.context = context;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public Bitmap build() {
        return enabled ? f_2.i(sourceBitmap, null) : sourceBitmap;
    }
}
