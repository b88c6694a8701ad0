package layoutanim;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animator step on a layout of a screen, chosen by kind: 2 gives the layout the animated height
 * (the black screen expanding its info panel).
 */
public final class LayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object owner;
    public final View layout;

    public LayoutUpdateListener(int kind, Object owner, View layout) {
        this.kind = kind;
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Kinds other than 2 do nothing.
        switch (kind) {
            case 2: // BlackScreenToggleListener, switch off
                ViewGroup.LayoutParams params = layout.getLayoutParams();
                // The animator must produce Integer values, as ValueAnimator.ofInt does.
                // setLayoutParams then lays the view out again on each frame.
                params.height = (Integer) animation.getAnimatedValue();
                layout.setLayoutParams(params);
                break;
        }
    }
}
