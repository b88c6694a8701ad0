package playtasks;

/** Completion side of a Play Core task: {@link #task} is the task it completes. */
public final class TaskCompletion {
    /**
     * One task is made with each completion, and setting its result twice throws.
     */
    public final PendingTask task = new PendingTask();
}
