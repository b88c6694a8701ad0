/*
 * Base for replies from the remote update service. Each reply first tells the service connection
 * that the task is done, then logs it. Subclasses override a reply method, call super, and then
 * settle the shared TaskSource.
 */
package app.update;

import android.os.Bundle;

import appupdate.AppUpdateCallbackStub;
import appupdate.PlayLogger;

import tasks.TaskSource;

public abstract class UpdateCallback extends AppUpdateCallbackStub {

    public final UpdateService service;

    public final PlayLogger logger;

    public final TaskSource taskSource;

    public UpdateCallback(UpdateService service, PlayLogger logger, TaskSource taskSource) {
        super();
        this.service = service;
        this.logger = logger;
        this.taskSource = taskSource;
    }

    @Override
    public void onRequestInfo(Bundle bundle) {
        // The connection must still be set when the reply arrives. AppUpdateController starts
        // requests only while it is non-null.
        this.service.connection.finishTask(this.taskSource);
        this.logger.info("onRequestInfo");
    }

    @Override
    public void onCompleteUpdate(Bundle bundle) {
        this.service.connection.finishTask(this.taskSource);
        this.logger.info("onCompleteUpdate");
    }
}
