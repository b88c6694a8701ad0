/*
 * The asset pack manager's one operation sends the installed pack versions to the Play Store
 * through a new SplitRemoteService and returns a task for the reply.
 */
package app.splitinstall;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.Map;

import playcore.PlayCoreException;
import tasks.TaskSource;

/** The asset pack manager the graph builds. */
public final class SplitInstallManager {
    public final Context context;
    public final DownloadConfig config;
    public final SplitInstallListener listener;
    public final SplitInstallStateUpdater updater;

    public SplitInstallManager(Context context, DownloadConfig config, SplitInstallListener listener, SplitInstallStateUpdater updater) {
        this.context = context;
        this.config = config;
        this.listener = listener;
        this.updater = updater;
    }

    /** Sends the installed pack versions to the Play Store's pack service; fails without it. */
    public Task<Object> syncPacks(Map<String, Long> packVersions) {
        // Each call builds its own service, with a new store and no extraction manager. Its
        // connection is null when the Play Store is missing or disabled.
        SplitRemoteService service = new SplitRemoteService(context, new SplitInstallStore(), null);
        TaskSource source = new TaskSource();
        if (service.connection == null) {
            // Without the Play Store, the task fails at once with error code -5 and nothing is
            // sent.
            source.setException(new PlayCoreException(-5, 1));
        } else {
            // The connector runs the sync task, built with mode 1, at once if the service is
            // connected, or queues it until it connects. A failed bind fails the task with -9.
            service.connection.runTask(new CancelOrSyncTask(service, source, packVersions, source, 1), source);
        }
        return source.task;
    }
}
