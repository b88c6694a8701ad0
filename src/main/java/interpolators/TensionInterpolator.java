package interpolators;

import android.view.animation.Interpolator;

/** Runs fast at both ends and slower in the middle; tension (0 to 1) sets how much slower. */
public class TensionInterpolator implements Interpolator {
    private final float tension;

    public TensionInterpolator(float tension) {
        this.tension = tension;
    }

    @Override
    public float getInterpolation(float input) {
        // Starts at 0 and ends at 1, with slope 1±tension. With tension 0.5, an input of 0.25 maps
        // to about 0.33.
        return (float) (input + tension * Math.sin(2 * Math.PI * input) / (2 * Math.PI));
    }
}
