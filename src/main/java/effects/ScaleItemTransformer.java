package effects;

import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * Scales the pager's pages by their distance from the centre: the centred page at
 * minScale + scaleRange, the pages one step away at minScale.
 */
public final class ScaleItemTransformer implements DiscreteScrollItemTransformer {
    public float minScale;
    public float scaleRange;

    @Override
    public void transformItem(View item, float position) {
        // Scale falls linearly with distance: minScale 0.8 and scaleRange 0.2 give 1.0 at 0 and
        // 0.9 at ±0.5. Beyond ±1 it drops below minScale.
        float scale = minScale + scaleRange * (1f - Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
