package sources;

import holders.ResourceHolder;

/** The parts of a media source and the resource they share, released together (TaskRunnable 6). */
public final class TaskGroup {
    /**
     * Starts empty rather than null, so release loops need no null check.
     */
    public Task[] tasks = new Task[0];
    public final ResourceHolder resourceHolder = new ResourceHolder();
}
