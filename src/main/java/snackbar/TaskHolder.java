package snackbar;

import appupdate.RemoteTask;

/** Holds a service call to run once its service is bound (TaskRunnable 7). */
public final class TaskHolder {
    public final RemoteTask target;

    /**
     * target runs once the service is bound, not at construction.
     */
    public TaskHolder(RemoteTask target) {
        this.target = target;
    }
}
