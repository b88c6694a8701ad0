/*
 * Shrinks and fades ViewPager pages as they move off center while cancelling their sideways slide:
 * at position 0.5 a page is scaled to 0.5, half transparent, and shifted back by half its width.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.1f;

    @Override
    public final void transformPage(View view, float position) {
        view.setScaleX(Math.max(MIN_SCALE, 1.0f - Math.abs(position)));
        view.setScaleY(Math.max(MIN_SCALE, 1.0f - Math.abs(position)));
        view.setTranslationX(-position * view.getWidth());
        view.setAlpha(1.0f - Math.abs(position));
    }
}
