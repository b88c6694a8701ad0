package app.splitinstall;

import tasks.TaskSource;

/** Reply of a pack sync call. */
public final class SyncCallback extends RemoteCallback {
    /**
     * The mode is handed to RemoteCallback unchanged.
     */
    public SyncCallback(SplitRemoteService service, TaskSource source, int mode) {
        super(service, source, mode);
    }
}
