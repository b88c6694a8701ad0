package appupdate;

import tasks.TaskSource;

/** One call on a bound Play Store service; a failure fails the caller's task. */
public abstract class RemoteTask implements Runnable {
    public final TaskSource source;

    protected RemoteTask(TaskSource source) {
        this.source = source;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            // Without a source, the exception is swallowed and not rethrown.
            if (source != null) {
                source.trySetException(e);
            }
        }
    }
}
