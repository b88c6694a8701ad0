package animation;

import java.util.LinkedHashSet;
import java.util.Set;

/** An animation task: its result once finished and the listeners told of it (by TaskRunnable 0). */
public final class LottieTask {
    public final Set<ResultListener> successListeners = new LinkedHashSet<>();
    public final Set<ResultListener> failureListeners = new LinkedHashSet<>();
    /**
     * Volatile, so a result set on one thread is seen by readers on others.
     */
    public volatile LottieResult result;
}
