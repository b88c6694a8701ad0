/*
 * Turns the package name of the held context into remote update requests, and launches the update
 * intent chosen from an AppUpdateIntents. requestUpdateInfo and completeUpdate each create a
 * TaskSource, wrap it in an UpdateTask of the matching mode and hand it to the service's
 * connection to run. When the connection is null, both use the service's unavailable task instead.
 * startUpdateFlow is static and needs no controller: it picks the intent for the requested update
 * type and marks the intents object as started before sending it.
 */
package app.update;

import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import tasks.TaskSource;

public final class AppUpdateController {
    public final UpdateService service;

    public final InstallListenerRegistry listenerRegistry;

    public final Context context;

    public AppUpdateController(UpdateService service, InstallListenerRegistry listenerRegistry, Context context) {
        new Handler(Looper.getMainLooper());
        this.service = service;
        this.listenerRegistry = listenerRegistry;
        this.context = context;
    }

    // Starts the update flow once per intents object.
    public static void startUpdateFlow(AppUpdateIntents appUpdateIntents, int updateType, AppCompatActivity appCompatActivity, int requestCode) throws IntentSender.SendIntentException {
        UpdateOptions options = UpdateOptions.of(updateType);
        if (appCompatActivity == null) {
            return;
        }
        // getIntent is called twice, here and in the launch call, and both calls return the same
        // intent because it depends only on final fields and the options. The started flag is set
        // before sending, so a later call does nothing even if sending throws.
        if (appUpdateIntents != null && appUpdateIntents.getIntent(options) != null && !appUpdateIntents.started) {
            appUpdateIntents.started = true;
            appCompatActivity.startIntentSenderForResult(appUpdateIntents.getIntent(options).getIntentSender(), requestCode, null, 0, 0, 0, null);
        }
    }

    public final void completeUpdate() {
        UpdateService updateService = this.service;
        String packageName = this.context.getPackageName();
        if (updateService.connection == null) {
            UpdateService.unavailableTask();
        } else {
            UpdateService.logger.info("completeUpdate(%s)", packageName);
            TaskSource taskSource = new TaskSource();
            // The (TaskSource, TaskSource, String) argument order selects the mode 1 constructor,
            // the complete-update path.
            updateService.connection.runTask(new UpdateTask(updateService, taskSource, taskSource, packageName), taskSource);
        }
    }

    public final Task requestUpdateInfo() {
        UpdateService updateService = this.service;
        String packageName = this.context.getPackageName();
        if (updateService.connection == null) {
            return UpdateService.unavailableTask();
        }
        UpdateService.logger.info("requestUpdateInfo(%s)", packageName);
        TaskSource taskSource = new TaskSource();
        // The (TaskSource, String, TaskSource) argument order selects the mode 0 constructor, the
        // update-info request. The returned task is settled through the same TaskSource that is
        // passed to the UpdateTask.
        updateService.connection.runTask(new UpdateTask(updateService, taskSource, packageName, taskSource), taskSource);
        return taskSource.task;
    }
}
