package defaults;

import android.os.AsyncTask;

import common.SharedDependency;
import executor.ExecutorConfig;

/** The shared background executor of the asset pack graph. */
public enum Defaults implements ExecutorConfig, SharedDependency {
    /**
     * The single constant makes one shared instance, created by the JVM on first use.
     */
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        // Runs on AsyncTask's shared pool, alongside any other work queued there.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(command);
    }
}
