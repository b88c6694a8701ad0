package viewanim;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animator step on a view, chosen by kind: 8 gives the view the animated height (the black screen
 * collapsing its info panel).
 */
public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;

    public ViewUpdateListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 8: // BlackScreenToggleListener, switch on
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // The animator must give Integer values, e.g. ValueAnimator.ofInt; a float
                // animator makes this cast throw.
                params.height = (Integer) animation.getAnimatedValue();
                // Setting the params again requests the layout pass; changing height alone does
                // not.
                view.setLayoutParams(params);
                break;
        }
    }
}
