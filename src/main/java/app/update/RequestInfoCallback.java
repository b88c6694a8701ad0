/*
 * Completes an update-info request. A reply whose error code is not zero fails the task. Otherwise
 * the reply's fields, plus the free space of the app's files directory, become an AppUpdateIntents
 * result.
 */
package app.update;

import android.app.PendingIntent;
import android.os.Bundle;

import appupdate.PlayLogger;
import playcore.PlayCoreException;
import tasks.TaskSource;

/** Turns the update-info reply into an AppUpdateIntents result. */
public final class RequestInfoCallback extends UpdateCallback {
    public RequestInfoCallback(UpdateService service, TaskSource taskSource, String packageName) {
        super(service, new PlayLogger("OnRequestInstallCallback"), taskSource);
    }

    @Override
    public final void onRequestInfo(Bundle bundle) {
        super.onRequestInfo(bundle);
        // A missing error code reads as -2, so a reply without one fails instead of passing as
        // success.
        int errorCode = bundle.getInt("error.code", -2);
        if (errorCode != 0) {
            taskSource.setException(new PlayCoreException(errorCode, 1));
            return;
        }
        // Free space is measured when the reply arrives, on the volume that holds the app's files
        // directory, through the service's disk usage context.
        long freeBytes = service.diskUsage.context.getFilesDir().getFreeSpace();
        taskSource.setResult(new AppUpdateIntents(bundle.getInt("version.code", -1), bundle.getInt("update.availability"),
                bundle.getInt("install.status", 0), bundle.getLong("additional.size.required"), freeBytes,
                (PendingIntent) bundle.getParcelable("blocking.intent"), (PendingIntent) bundle.getParcelable("nonblocking.intent"),
                (PendingIntent) bundle.getParcelable("blocking.destructive.intent"),
                (PendingIntent) bundle.getParcelable("nonblocking.destructive.intent")));
    }
}
