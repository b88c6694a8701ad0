package timer;

/**
 * An owner of a repeating animation; RestartingAnimatorListener marks it as animating when it
 * restarts the animation.
 */
public class ResumableTimer {
    /**
     * Starts false and is only changed from outside this class.
     */
    public boolean animating;
}
